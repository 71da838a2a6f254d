/*
 * Binds the device-log layout's button, text field, list, refresh container, toolbar and
 * empty-state text to typed fields. inflate builds R.layout.activity_device_log and passes the
 * root to bind. bind checks the six IDs in order and constructs the binding only when all six are
 * found; otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.galdarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdarel.app.R;

public final class ActivityDeviceLogBinding implements ViewBinding {

    /**
     * Returned by getRoot. It must be a LinearLayout because bind casts it.
     */
    @NonNull
    private final LinearLayout rootView;


    @NonNull
    public final Button btnFilter;

    @NonNull
    public final EditText etUsername;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvEmpty;

    /**
     * Private, so the only instances are those built by bind after every argument has been
     * null-checked.
     */
    private ActivityDeviceLogBinding(
            @NonNull LinearLayout rootView,

            @NonNull Button btnFilter,
            @NonNull EditText etUsername,
            @NonNull RecyclerView recyclerView,
            @NonNull SwipeRefreshLayout swipeRefresh,
            @NonNull Toolbar toolbar,
            @NonNull TextView tvEmpty) {
        this.rootView = rootView;

        this.btnFilter = btnFilter;
        this.etUsername = etUsername;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
        this.tvEmpty = tvEmpty;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDeviceLogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null. Inflating with false and then calling
     * addView lets bind receive the layout root rather than the parent.
     */
    @NonNull
    public static ActivityDeviceLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_device_log, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceLogBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so that it holds the failing ID after a break.
        int id;
        missingId:
        {
            // Setting id before each lookup makes the reported ID the first missing one. If
            // recyclerView were absent, btnFilter and etUsername would succeed, id would be
            // R.id.recyclerView, and the remaining three checks would be skipped.
            id = R.id.btnFilter;
            Button btnFilter = ViewBindings.findChildViewById(rootView, id);
            if (btnFilter == null) {
                break missingId;
            }

            id = R.id.etUsername;
            EditText etUsername = ViewBindings.findChildViewById(rootView, id);
            if (etUsername == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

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

            id = R.id.tvEmpty;
            TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded. The cast requires the root to be a
            // LinearLayout.
            return new ActivityDeviceLogBinding((LinearLayout) rootView, btnFilter, etUsername, recyclerView,
                    swipeRefresh, toolbar, tvEmpty);
        }
        // Maps the numeric ID to its full resource name, such as com.galdarel.app:id/tvEmpty, so
        // the message identifies the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
