/*
 * Binds the views of the generic-list layout to thirteen typed, non-null fields. These are four
 * ImageButtons, a Button, a CheckBox, a Material FloatingActionButton, a RecyclerView, a
 * LinearLayout row, a SwipeRefreshLayout, a Toolbar and two TextViews. inflate builds
 * R.layout.activity_generic_list and passes its root to bind. bind finds each child by ID in a
 * fixed order and calls the private constructor only when every lookup has succeeded. Otherwise it
 * throws a NullPointerException that names the first missing ID. Apart from these references, a
 * binding keeps no state.
 */
package com.galdarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityGenericListBinding implements ViewBinding {

    /**
     * Exposed through getRoot. bind's cast requires it to be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;


    /**
     * The four ImageButton fields share one type. In the layout, each of these IDs must belong to
     * an ImageButton or a subclass, or bind fails with a ClassCastException.
     */
    @NonNull
    public final ImageButton btnActivate;

    @NonNull
    public final ImageButton btnBulkPrice;

    @NonNull
    public final ImageButton btnDeactivate;

    @NonNull
    public final ImageButton btnDelete;

    @NonNull
    public final Button btnUpdateFromApi;

    @NonNull
    public final CheckBox checkboxSelectAll;

    /**
     * Comes from the Material components library, so the layout must use that FloatingActionButton
     * class or a subclass under this ID.
     */
    @NonNull
    public final FloatingActionButton fabAdd;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Typed LinearLayout. The view under R.id.rowUpdateFromApi must be a LinearLayout or a
     * subclass.
     */
    @NonNull
    public final LinearLayout rowUpdateFromApi;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvEmpty;

    @NonNull
    public final TextView tvSelectedCount;

    /**
     * The four leading ImageButton parameters share a type, so swapping their positions here or in
     * bind's call still compiles but binds the wrong buttons.
     */
    private ActivityGenericListBinding(
            @NonNull LinearLayout rootView,

            @NonNull ImageButton btnActivate,
            @NonNull ImageButton btnBulkPrice,
            @NonNull ImageButton btnDeactivate,
            @NonNull ImageButton btnDelete,
            @NonNull Button btnUpdateFromApi,
            @NonNull CheckBox checkboxSelectAll,
            @NonNull FloatingActionButton fabAdd,
            @NonNull RecyclerView recyclerView,
            @NonNull LinearLayout rowUpdateFromApi,
            @NonNull SwipeRefreshLayout swipeRefresh,
            @NonNull Toolbar toolbar,
            @NonNull TextView tvEmpty,
            @NonNull TextView tvSelectedCount) {
        this.rootView = rootView;

        this.btnActivate = btnActivate;
        this.btnBulkPrice = btnBulkPrice;
        this.btnDeactivate = btnDeactivate;
        this.btnDelete = btnDelete;
        this.btnUpdateFromApi = btnUpdateFromApi;
        this.checkboxSelectAll = checkboxSelectAll;
        this.fabAdd = fabAdd;
        this.recyclerView = recyclerView;
        this.rowUpdateFromApi = rowUpdateFromApi;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
        this.tvEmpty = tvEmpty;
        this.tvSelectedCount = tvSelectedCount;
    }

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
    public static ActivityGenericListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, because addView is called on it.
     */
    @NonNull
    public static ActivityGenericListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes LayoutInflater return the layout root rather than the parent, and
        // that root is what bind searches from.
        View root = inflater.inflate(R.layout.activity_generic_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGenericListBinding bind(@NonNull View rootView) {
        // Declared outside the block, so it still holds the last attempted ID after a break.
        int id;
        // A break leads to the error path. Only a pass in which all thirteen lookups succeed
        // returns a binding.
        missingId:
        {
            // Each ID is recorded before its lookup, in declaration order. If fabAdd were absent,
            // the six lookups before it would succeed, id would stay at R.id.fabAdd, and the last
            // six checks would be skipped.
            id = R.id.btnActivate;
            ImageButton btnActivate = ViewBindings.findChildViewById(rootView, id);
            if (btnActivate == null) {
                break missingId;
            }

            id = R.id.btnBulkPrice;
            ImageButton btnBulkPrice = ViewBindings.findChildViewById(rootView, id);
            if (btnBulkPrice == null) {
                break missingId;
            }

            id = R.id.btnDeactivate;
            ImageButton btnDeactivate = ViewBindings.findChildViewById(rootView, id);
            if (btnDeactivate == null) {
                break missingId;
            }

            id = R.id.btnDelete;
            ImageButton btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.btnUpdateFromApi;
            Button btnUpdateFromApi = ViewBindings.findChildViewById(rootView, id);
            if (btnUpdateFromApi == null) {
                break missingId;
            }

            id = R.id.checkboxSelectAll;
            CheckBox checkboxSelectAll = ViewBindings.findChildViewById(rootView, id);
            if (checkboxSelectAll == null) {
                break missingId;
            }

            id = R.id.fabAdd;
            FloatingActionButton fabAdd = ViewBindings.findChildViewById(rootView, id);
            if (fabAdd == null) {
                break missingId;
            }

            // Uses the R.id.recyclerView constant that the device-log layout also uses. The search
            // is limited to this root, so the two screens do not interfere.
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.rowUpdateFromApi;
            LinearLayout rowUpdateFromApi = ViewBindings.findChildViewById(rootView, id);
            if (rowUpdateFromApi == null) {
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

            id = R.id.tvSelectedCount;
            TextView tvSelectedCount = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedCount == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups are non-null. The cast fails with
            // ClassCastException if the root is not a LinearLayout.
            return new ActivityGenericListBinding((LinearLayout) rootView, btnActivate, btnBulkPrice, btnDeactivate,
                    btnDelete, btnUpdateFromApi, checkboxSelectAll, fabAdd, recyclerView, rowUpdateFromApi,
                    swipeRefresh, toolbar, tvEmpty, tvSelectedCount);
        }
        // Converts the failing ID to its resource name, such as com.galdarel.app:id/fabAdd, for
        // the error message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means a caller never holds a binding with an unset field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
