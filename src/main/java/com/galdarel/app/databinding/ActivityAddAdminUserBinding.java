/*
 * Binds the views of the add-admin-user layout to typed fields so that callers can reach each
 * widget without repeating lookups. Both inflate overloads build the view tree from
 * R.layout.activity_add_admin_user and pass its root to bind. bind finds each required child by ID
 * and hands all of them to the private constructor, which is the only way to create an instance. A
 * binding holds nothing but these view references. If a view is missing, bind throws and names the
 * first absent ID; it never returns a partly filled binding.
 */
package com.galdarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdarel.app.R;

public final class ActivityAddAdminUserBinding implements ViewBinding {

    /**
     * Root of the inflated tree, reached through getRoot. Its LinearLayout type matches the cast
     * in bind, so the root element of the layout must be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;


    /**
     * Every public field below is final and set once. The constructor runs only after each lookup
     * in bind has returned non-null, so each field stays non-null for the life of the binding.
     */
    @NonNull
    public final Button btnAddUser;

    @NonNull
    public final CheckBox cbActive;

    @NonNull
    public final CheckBox cbManagePermission;

    @NonNull
    public final EditText etEmail;

    @NonNull
    public final EditText etFullName;

    @NonNull
    public final EditText etMobile;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final EditText etPin;

    @NonNull
    public final EditText etSelfPin;

    @NonNull
    public final EditText etUsername;

    /**
     * Held as LinearLayout. The view with this ID must be a LinearLayout or a subclass, or the
     * assignment in bind fails with a ClassCastException.
     */
    @NonNull
    public final LinearLayout permColumnLeft;

    @NonNull
    public final LinearLayout permColumnRight;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Private, so every instance comes from bind, which has already null-checked every argument.
     */
    private ActivityAddAdminUserBinding(
            @NonNull LinearLayout rootView,

            @NonNull Button btnAddUser,
            @NonNull CheckBox cbActive,
            @NonNull CheckBox cbManagePermission,
            @NonNull EditText etEmail,
            @NonNull EditText etFullName,
            @NonNull EditText etMobile,
            @NonNull EditText etPassword,
            @NonNull EditText etPin,
            @NonNull EditText etSelfPin,
            @NonNull EditText etUsername,
            @NonNull LinearLayout permColumnLeft,
            @NonNull LinearLayout permColumnRight,
            @NonNull ProgressBar progressBar,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;

        this.btnAddUser = btnAddUser;
        this.cbActive = cbActive;
        this.cbManagePermission = cbManagePermission;
        this.etEmail = etEmail;
        this.etFullName = etFullName;
        this.etMobile = etMobile;
        this.etPassword = etPassword;
        this.etPin = etPin;
        this.etSelfPin = etSelfPin;
        this.etUsername = etUsername;
        this.permColumnLeft = permColumnLeft;
        this.permColumnRight = permColumnRight;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the layout params of the root element are not resolved against a
     * container, and the result is not attached to anything.
     */
    @NonNull
    public static ActivityAddAdminUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, because it is dereferenced for addView.
     */
    @NonNull
    public static ActivityAddAdminUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attaching. The parent is still used to build the root's layout
        // params. With attachToRoot false, LayoutInflater returns the layout's own root rather
        // than the parent, and that root is what bind needs.
        View root = inflater.inflate(R.layout.activity_add_admin_user, parent, false);
        if (attachToParent) {
            // Attaching after inflation means bind below searches from the layout root in both
            // cases.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddAdminUserBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block, so after a break it still holds the ID of the lookup
        // that failed.
        int id;
        // Any failed lookup breaks out to the error path after this block. Only a pass in which
        // all fourteen lookups succeed reaches the return.
        missingId:
        {
            // Each step stores the ID before looking it up, and the checks run in this fixed
            // order, so the first missing view is the one reported. If etPin were absent, the
            // seven lookups before it would succeed, id would be left at R.id.etPin, and the break
            // would skip the remaining checks.
            id = R.id.btnAddUser;
            Button btnAddUser = ViewBindings.findChildViewById(rootView, id);
            if (btnAddUser == null) {
                break missingId;
            }

            id = R.id.cbActive;
            CheckBox cbActive = ViewBindings.findChildViewById(rootView, id);
            if (cbActive == null) {
                break missingId;
            }

            id = R.id.cbManagePermission;
            CheckBox cbManagePermission = ViewBindings.findChildViewById(rootView, id);
            if (cbManagePermission == null) {
                break missingId;
            }

            id = R.id.etEmail;
            EditText etEmail = ViewBindings.findChildViewById(rootView, id);
            if (etEmail == null) {
                break missingId;
            }

            id = R.id.etFullName;
            EditText etFullName = ViewBindings.findChildViewById(rootView, id);
            if (etFullName == null) {
                break missingId;
            }

            id = R.id.etMobile;
            EditText etMobile = ViewBindings.findChildViewById(rootView, id);
            if (etMobile == null) {
                break missingId;
            }

            id = R.id.etPassword;
            EditText etPassword = ViewBindings.findChildViewById(rootView, id);
            if (etPassword == null) {
                break missingId;
            }

            id = R.id.etPin;
            EditText etPin = ViewBindings.findChildViewById(rootView, id);
            if (etPin == null) {
                break missingId;
            }

            id = R.id.etSelfPin;
            EditText etSelfPin = ViewBindings.findChildViewById(rootView, id);
            if (etSelfPin == null) {
                break missingId;
            }

            id = R.id.etUsername;
            EditText etUsername = ViewBindings.findChildViewById(rootView, id);
            if (etUsername == null) {
                break missingId;
            }

            id = R.id.permColumnLeft;
            LinearLayout permColumnLeft = ViewBindings.findChildViewById(rootView, id);
            if (permColumnLeft == null) {
                break missingId;
            }

            id = R.id.permColumnRight;
            LinearLayout permColumnRight = ViewBindings.findChildViewById(rootView, id);
            if (permColumnRight == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a LinearLayout; any other type
            // fails here with a ClassCastException.
            return new ActivityAddAdminUserBinding((LinearLayout) rootView, btnAddUser, cbActive, cbManagePermission,
                    etEmail, etFullName, etMobile, etPassword, etPin, etSelfPin, etUsername, permColumnLeft,
                    permColumnRight, progressBar, toolbar);
        }
        // Turns the numeric ID into its resource name, such as com.galdarel.app:id/etPin, so the
        // message shows which view was absent.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces as a NullPointerException carrying the resource name, so the caller
        // gets no binding at all.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
