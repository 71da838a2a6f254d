package com.galdarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdarel.app.R;

/** Typed views of layout activity_reseller_add; bind throws if one is missing. */
public final class ActivityResellerAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddReseller;

  @NonNull
  public final CheckBox cbActive;

  @NonNull
  public final CheckBox cbAllPermissions;

  @NonNull
  public final CheckBox cbApi;

  @NonNull
  public final CheckBox cbApps;

  @NonNull
  public final CheckBox cbOversale;

  @NonNull
  public final CheckBox cbWeb;

  @NonNull
  public final EditText etEmail;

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

  @NonNull
  public final LinearLayout permissionContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Spinner spinnerLevel;

  @NonNull
  public final Toolbar toolbar;

  private ActivityResellerAddBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddReseller,
      @NonNull CheckBox cbActive, @NonNull CheckBox cbAllPermissions, @NonNull CheckBox cbApi,
      @NonNull CheckBox cbApps, @NonNull CheckBox cbOversale, @NonNull CheckBox cbWeb,
      @NonNull EditText etEmail, @NonNull EditText etMobile, @NonNull EditText etPassword,
      @NonNull EditText etPin, @NonNull EditText etSelfPin, @NonNull EditText etUsername,
      @NonNull LinearLayout permissionContainer, @NonNull ProgressBar progressBar,
      @NonNull Spinner spinnerLevel, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnAddReseller = btnAddReseller;
    this.cbActive = cbActive;
    this.cbAllPermissions = cbAllPermissions;
    this.cbApi = cbApi;
    this.cbApps = cbApps;
    this.cbOversale = cbOversale;
    this.cbWeb = cbWeb;
    this.etEmail = etEmail;
    this.etMobile = etMobile;
    this.etPassword = etPassword;
    this.etPin = etPin;
    this.etSelfPin = etSelfPin;
    this.etUsername = etUsername;
    this.permissionContainer = permissionContainer;
    this.progressBar = progressBar;
    this.spinnerLevel = spinnerLevel;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResellerAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResellerAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reseller_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResellerAddBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnAddReseller;
      Button btnAddReseller = ViewBindings.findChildViewById(rootView, id);
      if (btnAddReseller == null) {
        break missingId;
      }

      id = R.id.cbActive;
      CheckBox cbActive = ViewBindings.findChildViewById(rootView, id);
      if (cbActive == null) {
        break missingId;
      }

      id = R.id.cbAllPermissions;
      CheckBox cbAllPermissions = ViewBindings.findChildViewById(rootView, id);
      if (cbAllPermissions == null) {
        break missingId;
      }

      id = R.id.cbApi;
      CheckBox cbApi = ViewBindings.findChildViewById(rootView, id);
      if (cbApi == null) {
        break missingId;
      }

      id = R.id.cbApps;
      CheckBox cbApps = ViewBindings.findChildViewById(rootView, id);
      if (cbApps == null) {
        break missingId;
      }

      id = R.id.cbOversale;
      CheckBox cbOversale = ViewBindings.findChildViewById(rootView, id);
      if (cbOversale == null) {
        break missingId;
      }

      id = R.id.cbWeb;
      CheckBox cbWeb = ViewBindings.findChildViewById(rootView, id);
      if (cbWeb == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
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

      id = R.id.permissionContainer;
      LinearLayout permissionContainer = ViewBindings.findChildViewById(rootView, id);
      if (permissionContainer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.spinnerLevel;
      Spinner spinnerLevel = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLevel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityResellerAddBinding((LinearLayout) rootView, btnAddReseller, cbActive,
          cbAllPermissions, cbApi, cbApps, cbOversale, cbWeb, etEmail, etMobile, etPassword, etPin,
          etSelfPin, etUsername, permissionContainer, progressBar, spinnerLevel, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
