/*
 * Binds the activity_manage_admin_user layout to ten typed view fields plus its LinearLayout root.
 * inflate creates the tree from R.layout.activity_manage_admin_user and passes the root to bind.
 * bind checks each required id in turn and builds the instance only when all ten are present.
 * Because the constructor is private and every field is final, callers get either a complete
 * binding or an exception, never a partial one.
 */
package com.galdarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdarel.app.R;

/** Typed views of layout activity_manage_admin_user; bind throws if one is missing. */
public final class ActivityManageAdminUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSavePassword;

  @NonNull
  public final Button btnSavePin;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etConfirmPin;

  @NonNull
  public final EditText etCurrentPassword;

  @NonNull
  public final EditText etCurrentPin;

  @NonNull
  public final EditText etNewPassword;

  @NonNull
  public final EditText etNewPin;

  /**
   * A LinearLayout found by id among the root's descendants; it is a separate view from rootView,
   * even though the two share a type.
   */
  @NonNull
  public final LinearLayout rowAddAdminUser;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Arguments arrive in the same order as the lookups in bind; swapping two same-typed parameters,
   * such as two of the six EditTexts, would still compile but would wire the wrong views.
   */
  private ActivityManageAdminUserBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSavePassword, @NonNull Button btnSavePin,
      @NonNull EditText etConfirmPassword, @NonNull EditText etConfirmPin,
      @NonNull EditText etCurrentPassword, @NonNull EditText etCurrentPin,
      @NonNull EditText etNewPassword, @NonNull EditText etNewPin,
      @NonNull LinearLayout rowAddAdminUser, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnSavePassword = btnSavePassword;
    this.btnSavePin = btnSavePin;
    this.etConfirmPassword = etConfirmPassword;
    this.etConfirmPin = etConfirmPin;
    this.etCurrentPassword = etCurrentPassword;
    this.etCurrentPin = etCurrentPin;
    this.etNewPassword = etNewPassword;
    this.etNewPin = etNewPin;
    this.rowAddAdminUser = rowAddAdminUser;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageAdminUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, giving a detached root without LayoutParams
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageAdminUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_manage_admin_user, parent, false);
    // attachToParent only takes effect here, and addView is called on parent directly, so parent
    // must be non-null whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageAdminUserBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, on failure, it holds the id of the first view not found
    // rather than the last one in the list.
    int id;
    // The labelled block lets all ten null checks share one error path instead of repeating the
    // throw.
    missingId: {
      id = R.id.btnSavePassword;
      Button btnSavePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnSavePassword == null) {
        break missingId;
      }

      id = R.id.btnSavePin;
      Button btnSavePin = ViewBindings.findChildViewById(rootView, id);
      if (btnSavePin == null) {
        break missingId;
      }

      id = R.id.etConfirmPassword;
      EditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.etConfirmPin;
      EditText etConfirmPin = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPin == null) {
        break missingId;
      }

      id = R.id.etCurrentPassword;
      EditText etCurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (etCurrentPassword == null) {
        break missingId;
      }

      id = R.id.etCurrentPin;
      EditText etCurrentPin = ViewBindings.findChildViewById(rootView, id);
      if (etCurrentPin == null) {
        break missingId;
      }

      id = R.id.etNewPassword;
      EditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.etNewPin;
      EditText etNewPin = ViewBindings.findChildViewById(rootView, id);
      if (etNewPin == null) {
        break missingId;
      }

      id = R.id.rowAddAdminUser;
      LinearLayout rowAddAdminUser = ViewBindings.findChildViewById(rootView, id);
      if (rowAddAdminUser == null) {
        break missingId;
      }

      // The field is the androidx appcompat Toolbar, so the view under this id must be of that
      // class or the typed assignment throws ClassCastException.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityManageAdminUserBinding((LinearLayout) rootView, btnSavePassword,
          btnSavePin, etConfirmPassword, etConfirmPin, etCurrentPassword, etCurrentPin,
          etNewPassword, etNewPin, rowAddAdminUser, toolbar);
    }
    // Turns the numeric id back into its resource name; for example, when only the last EditText
    // is absent, the message ends in id/etNewPin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
