/*
 * Wraps the activity_modem_action layout in an object exposing thirteen typed views and its
 * LinearLayout root. inflate reads R.layout.activity_modem_action and hands the result to bind.
 * bind resolves each id among the root's descendants in declaration order. A binding is
 * constructed only after every lookup returns non-null; the first absent id stops the search and
 * is named in a NullPointerException.
 */
package com.galdarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdarel.app.R;

/** Typed views of layout activity_modem_action; bind throws if one is missing. */
public final class ActivityModemActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etAdminPin;

  @NonNull
  public final EditText etPin;

  @NonNull
  public final EditText etSimBalance;

  @NonNull
  public final EditText etSimNo;

  @NonNull
  public final EditText etTolerance;

  @NonNull
  public final RadioButton rbClose;

  @NonNull
  public final RadioButton rbRunning;

  /**
   * The RadioGroup is bound by its own id, separately from rbClose and rbRunning; the binding
   * records no link between the group and the buttons.
   */
  @NonNull
  public final RadioGroup rgStatus;

  /**
   * This binding sets no adapter or selection on the Spinner; it only holds the reference found in
   * the layout.
   */
  @NonNull
  public final Spinner spinnerSimSlot;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvOperator;

  /**
   * Private, so instances come only from bind, which has already confirmed that all thirteen
   * references are non-null.
   */
  private ActivityModemActionBinding(@NonNull LinearLayout rootView, @NonNull Button btnClose,
      @NonNull Button btnConfirm, @NonNull EditText etAdminPin, @NonNull EditText etPin,
      @NonNull EditText etSimBalance, @NonNull EditText etSimNo, @NonNull EditText etTolerance,
      @NonNull RadioButton rbClose, @NonNull RadioButton rbRunning, @NonNull RadioGroup rgStatus,
      @NonNull Spinner spinnerSimSlot, @NonNull Toolbar toolbar, @NonNull TextView tvOperator) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.etAdminPin = etAdminPin;
    this.etPin = etPin;
    this.etSimBalance = etSimBalance;
    this.etSimNo = etSimNo;
    this.etTolerance = etTolerance;
    this.rbClose = rbClose;
    this.rbRunning = rbRunning;
    this.rgStatus = rgStatus;
    this.spinnerSimSlot = spinnerSimSlot;
    this.toolbar = toolbar;
    this.tvOperator = tvOperator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModemActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form called with a null parent and attachToParent set to false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModemActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached even when attachment is requested, so the addView below is the
    // only place it joins the parent.
    View root = inflater.inflate(R.layout.activity_modem_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModemActionBinding bind(@NonNull View rootView) {
    // Left unassigned here, but it is set before every lookup and every break, so the compiler
    // accepts its use after the block.
    int id;
    missingId: {
      // Lookup order matches field order; if both btnClose and btnConfirm were missing, the error
      // would name btnClose because it is checked first.
      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.etAdminPin;
      EditText etAdminPin = ViewBindings.findChildViewById(rootView, id);
      if (etAdminPin == null) {
        break missingId;
      }

      id = R.id.etPin;
      EditText etPin = ViewBindings.findChildViewById(rootView, id);
      if (etPin == null) {
        break missingId;
      }

      id = R.id.etSimBalance;
      EditText etSimBalance = ViewBindings.findChildViewById(rootView, id);
      if (etSimBalance == null) {
        break missingId;
      }

      id = R.id.etSimNo;
      EditText etSimNo = ViewBindings.findChildViewById(rootView, id);
      if (etSimNo == null) {
        break missingId;
      }

      id = R.id.etTolerance;
      EditText etTolerance = ViewBindings.findChildViewById(rootView, id);
      if (etTolerance == null) {
        break missingId;
      }

      id = R.id.rbClose;
      RadioButton rbClose = ViewBindings.findChildViewById(rootView, id);
      if (rbClose == null) {
        break missingId;
      }

      id = R.id.rbRunning;
      RadioButton rbRunning = ViewBindings.findChildViewById(rootView, id);
      if (rbRunning == null) {
        break missingId;
      }

      id = R.id.rgStatus;
      RadioGroup rgStatus = ViewBindings.findChildViewById(rootView, id);
      if (rgStatus == null) {
        break missingId;
      }

      id = R.id.spinnerSimSlot;
      Spinner spinnerSimSlot = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSimSlot == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvOperator;
      TextView tvOperator = ViewBindings.findChildViewById(rootView, id);
      if (tvOperator == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the cast to LinearLayout requires the
      // bound root to be one.
      return new ActivityModemActionBinding((LinearLayout) rootView, btnClose, btnConfirm,
          etAdminPin, etPin, etSimBalance, etSimNo, etTolerance, rbClose, rbRunning, rgStatus,
          spinnerSimSlot, toolbar, tvOperator);
    }
    // Builds the error text from the id the failed lookup left behind; for example, it ends in
    // id/tvOperator when only the last view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
