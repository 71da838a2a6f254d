/*
 * Gives typed access to the views of the add-transaction layout: an amount, message, new balance,
 * pin and transaction-number field, a spinner, a button and a toolbar under a LinearLayout root.
 * inflate creates the view tree and passes its root to bind, which finds each child by id in order
 * and builds the binding only when all eight are present. A missing child ends the search and
 * raises a NullPointerException naming that id, so the fields of a returned binding are never
 * null.
 */
package com.galdarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdarel.app.R;

public final class ActivityTrnxAddBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind guarantees it is a LinearLayout by casting before
   * construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddTrnx;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final EditText etNewBalance;

  @NonNull
  public final EditText etSelfPin;

  @NonNull
  public final EditText etTrnxNo;

  /**
   * Holds only the Spinner view; its items and adapter are not set by this class and must be
   * supplied by whoever uses the binding.
   */
  @NonNull
  public final Spinner spinnerSender;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Reachable only from bind, after every view argument has passed its null check.
   */
  private ActivityTrnxAddBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddTrnx,
      @NonNull EditText etAmount, @NonNull EditText etMessage, @NonNull EditText etNewBalance,
      @NonNull EditText etSelfPin, @NonNull EditText etTrnxNo, @NonNull Spinner spinnerSender,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnAddTrnx = btnAddTrnx;
    this.etAmount = etAmount;
    this.etMessage = etMessage;
    this.etNewBalance = etNewBalance;
    this.etSelfPin = etSelfPin;
    this.etTrnxNo = etTrnxNo;
    this.spinnerSender = spinnerSender;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same root for the life of the binding, typed as LinearLayout rather than View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrnxAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrnxAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the layout's root, not the
    // parent, while the parent, if any, still supplies layout params.
    View root = inflater.inflate(R.layout.activity_trnx_add, parent, false);
    // A true flag with a null parent fails on the next call, so the parent is required whenever
    // attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrnxAddBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.btnAddTrnx;
      // The order of these lookups decides which id is named when several are absent: a layout
      // lacking both etAmount and spinnerSender reports etAmount.
      Button btnAddTrnx = ViewBindings.findChildViewById(rootView, id);
      if (btnAddTrnx == null) {
        break missingId;
      }

      id = R.id.etAmount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.etMessage;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.etNewBalance;
      EditText etNewBalance = ViewBindings.findChildViewById(rootView, id);
      if (etNewBalance == null) {
        break missingId;
      }

      id = R.id.etSelfPin;
      EditText etSelfPin = ViewBindings.findChildViewById(rootView, id);
      if (etSelfPin == null) {
        break missingId;
      }

      id = R.id.etTrnxNo;
      EditText etTrnxNo = ViewBindings.findChildViewById(rootView, id);
      if (etTrnxNo == null) {
        break missingId;
      }

      id = R.id.spinnerSender;
      Spinner spinnerSender = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSender == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A ClassCastException here means the passed root is not a LinearLayout, so the view does
      // not come from this layout.
      return new ActivityTrnxAddBinding((LinearLayout) rootView, btnAddTrnx, etAmount, etMessage,
          etNewBalance, etSelfPin, etTrnxNo, spinnerSender, toolbar);
    }
    // getResourceName turns the int id into a readable name such as com.galdarel.app:id/toolbar
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
