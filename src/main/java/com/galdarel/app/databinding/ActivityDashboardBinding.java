/*
 * Binds the views of the dashboard layout to twenty typed, non-null fields: ten LinearLayout
 * cards, a SwipeRefreshLayout, a Toolbar and eight TextViews. Both inflate overloads inflate
 * R.layout.activity_dashboard and pass the root to bind. bind looks up each child by ID in a fixed
 * order and constructs the binding only when every lookup succeeds. A missing view ends in a
 * NullPointerException that names the first absent ID. Instances hold only view references, so
 * they share no state with each other.
 */
package com.galdarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdarel.app.R;

public final class ActivityDashboardBinding implements ViewBinding {

    /**
     * Layout root returned by getRoot. bind casts it to LinearLayout, so the root element of the
     * layout must be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;


    /**
     * The ten card fields are typed LinearLayout. Changing one of those views to another type in
     * the layout requires changing both this field and the matching local in bind, or the
     * assignment there throws ClassCastException.
     */
    @NonNull
    public final LinearLayout cardDeviceLogs;

    @NonNull
    public final LinearLayout cardManageAdmin;

    @NonNull
    public final LinearLayout cardModem;

    @NonNull
    public final LinearLayout cardOfferSettings;

    @NonNull
    public final LinearLayout cardPendingStat;

    @NonNull
    public final LinearLayout cardRechargeHistory;

    @NonNull
    public final LinearLayout cardResellerNotice;

    @NonNull
    public final LinearLayout cardResellers;

    @NonNull
    public final LinearLayout cardSettings;

    @NonNull
    public final LinearLayout cardTrnx;

    /**
     * R.id.swipeRefresh is one app-wide constant that other layouts also use. bind searches only
     * below this root, so a view with the same name on another screen cannot be picked up.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Uses the same shared R.id.toolbar constant as the other screens. The lookup is scoped to
     * this root, as with swipeRefresh.
     */
    @NonNull
    public final Toolbar toolbar;

    /**
     * The eight TextView fields accept a TextView or any subclass under these IDs. Any other
     * widget type fails at the assignment in bind.
     */
    @NonNull
    public final TextView tvBankBal;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvDriveBal;

    @NonNull
    public final TextView tvMainBal;

    @NonNull
    public final TextView tvNewAccountCharge;

    @NonNull
    public final TextView tvSellAmount;

    @NonNull
    public final TextView tvSellLabel;

    @NonNull
    public final TextView tvTodayPay;

    /**
     * Parameter order must match the call in bind. Ten neighbours share the LinearLayout type and
     * eight share TextView, so swapping two of them still compiles but wires the fields to the
     * wrong views.
     */
    private ActivityDashboardBinding(
            @NonNull LinearLayout rootView,

            @NonNull LinearLayout cardDeviceLogs,
            @NonNull LinearLayout cardManageAdmin,
            @NonNull LinearLayout cardModem,
            @NonNull LinearLayout cardOfferSettings,
            @NonNull LinearLayout cardPendingStat,
            @NonNull LinearLayout cardRechargeHistory,
            @NonNull LinearLayout cardResellerNotice,
            @NonNull LinearLayout cardResellers,
            @NonNull LinearLayout cardSettings,
            @NonNull LinearLayout cardTrnx,
            @NonNull SwipeRefreshLayout swipeRefresh,
            @NonNull Toolbar toolbar,
            @NonNull TextView tvBankBal,
            @NonNull TextView tvCount,
            @NonNull TextView tvDriveBal,
            @NonNull TextView tvMainBal,
            @NonNull TextView tvNewAccountCharge,
            @NonNull TextView tvSellAmount,
            @NonNull TextView tvSellLabel,
            @NonNull TextView tvTodayPay) {
        // Every value was null-checked in bind, so these assignments keep the non-null contract of
        // the fields.
        this.rootView = rootView;

        this.cardDeviceLogs = cardDeviceLogs;
        this.cardManageAdmin = cardManageAdmin;
        this.cardModem = cardModem;
        this.cardOfferSettings = cardOfferSettings;
        this.cardPendingStat = cardPendingStat;
        this.cardRechargeHistory = cardRechargeHistory;
        this.cardResellerNotice = cardResellerNotice;
        this.cardResellers = cardResellers;
        this.cardSettings = cardSettings;
        this.cardTrnx = cardTrnx;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
        this.tvBankBal = tvBankBal;
        this.tvCount = tvCount;
        this.tvDriveBal = tvDriveBal;
        this.tvMainBal = tvMainBal;
        this.tvNewAccountCharge = tvNewAccountCharge;
        this.tvSellAmount = tvSellAmount;
        this.tvSellLabel = tvSellLabel;
        this.tvTodayPay = tvTodayPay;
    }

    /**
     * Typed as LinearLayout instead of View, so callers get the narrower type without casting.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent. The root's layout params are not resolved against a container, and
     * nothing is attached.
     */
    @NonNull
    public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent requires a non-null parent, because parent.addView is called on it.
     */
    @NonNull
    public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false here so that LayoutInflater returns the layout root rather than the parent.
        // The parent is still used to build the root's layout params.
        View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
        if (attachToParent) {
            // Attaching after inflation means bind receives the layout root in both branches.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Performs one tree search per field, twenty in all, in declaration order. It can also be
     * called on an already inflated view whose root matches this layout.
     */
    @NonNull
    public static ActivityDashboardBinding bind(@NonNull View rootView) {
        // Lives outside the labeled block, so the error path below can still read the last ID that
        // was tried.
        int id;
        // Breaking out of this block is the only route to the error path. Reaching the return
        // requires all twenty lookups to succeed.
        missingId:
        {
            // Each ID is stored before its lookup, so the reported ID is the first one missing. If
            // cardTrnx were absent, the nine card lookups before it would succeed, id would stay
            // at R.id.cardTrnx, and the break would skip the last ten checks.
            id = R.id.cardDeviceLogs;
            LinearLayout cardDeviceLogs = ViewBindings.findChildViewById(rootView, id);
            if (cardDeviceLogs == null) {
                break missingId;
            }

            id = R.id.cardManageAdmin;
            LinearLayout cardManageAdmin = ViewBindings.findChildViewById(rootView, id);
            if (cardManageAdmin == null) {
                break missingId;
            }

            id = R.id.cardModem;
            LinearLayout cardModem = ViewBindings.findChildViewById(rootView, id);
            if (cardModem == null) {
                break missingId;
            }

            id = R.id.cardOfferSettings;
            LinearLayout cardOfferSettings = ViewBindings.findChildViewById(rootView, id);
            if (cardOfferSettings == null) {
                break missingId;
            }

            id = R.id.cardPendingStat;
            LinearLayout cardPendingStat = ViewBindings.findChildViewById(rootView, id);
            if (cardPendingStat == null) {
                break missingId;
            }

            id = R.id.cardRechargeHistory;
            LinearLayout cardRechargeHistory = ViewBindings.findChildViewById(rootView, id);
            if (cardRechargeHistory == null) {
                break missingId;
            }

            id = R.id.cardResellerNotice;
            LinearLayout cardResellerNotice = ViewBindings.findChildViewById(rootView, id);
            if (cardResellerNotice == null) {
                break missingId;
            }

            id = R.id.cardResellers;
            LinearLayout cardResellers = ViewBindings.findChildViewById(rootView, id);
            if (cardResellers == null) {
                break missingId;
            }

            id = R.id.cardSettings;
            LinearLayout cardSettings = ViewBindings.findChildViewById(rootView, id);
            if (cardSettings == null) {
                break missingId;
            }

            id = R.id.cardTrnx;
            LinearLayout cardTrnx = ViewBindings.findChildViewById(rootView, id);
            if (cardTrnx == null) {
                break missingId;
            }

            // The search covers the whole subtree beneath the root, so views nested inside the
            // SwipeRefreshLayout are found as well.
            id = R.id.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvBankBal;
            TextView tvBankBal = ViewBindings.findChildViewById(rootView, id);
            if (tvBankBal == null) {
                break missingId;
            }

            id = R.id.tvCount;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tvDriveBal;
            TextView tvDriveBal = ViewBindings.findChildViewById(rootView, id);
            if (tvDriveBal == null) {
                break missingId;
            }

            id = R.id.tvMainBal;
            TextView tvMainBal = ViewBindings.findChildViewById(rootView, id);
            if (tvMainBal == null) {
                break missingId;
            }

            id = R.id.tvNewAccountCharge;
            TextView tvNewAccountCharge = ViewBindings.findChildViewById(rootView, id);
            if (tvNewAccountCharge == null) {
                break missingId;
            }

            id = R.id.tvSellAmount;
            TextView tvSellAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvSellAmount == null) {
                break missingId;
            }

            id = R.id.tvSellLabel;
            TextView tvSellLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvSellLabel == null) {
                break missingId;
            }

            id = R.id.tvTodayPay;
            TextView tvTodayPay = ViewBindings.findChildViewById(rootView, id);
            if (tvTodayPay == null) {
                break missingId;
            }

            // The argument order here must match the constructor's parameter list. The cast fails
            // with ClassCastException if the root is not a LinearLayout.
            return new ActivityDashboardBinding((LinearLayout) rootView, cardDeviceLogs, cardManageAdmin, cardModem,
                    cardOfferSettings, cardPendingStat, cardRechargeHistory, cardResellerNotice, cardResellers,
                    cardSettings, cardTrnx, swipeRefresh, toolbar, tvBankBal, tvCount, tvDriveBal, tvMainBal,
                    tvNewAccountCharge, tvSellAmount, tvSellLabel, tvTodayPay);
        }
        // Resolves the failing ID to its resource name for the message, for example
        // com.galdarel.app:id/tvMainBal.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning, so no caller ever receives a binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
