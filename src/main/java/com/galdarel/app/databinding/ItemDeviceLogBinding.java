/*
 * Holds typed references to the views in one row of the item_device_log layout: a LinearLayout
 * root with three buttons and seven text views. Callers get an instance from either inflate
 * overload, which builds the row from the layout and passes it to bind. They can also call bind
 * directly on a row view that already exists, such as a recycled one. bind resolves every view
 * once, and the public fields are then read with no further lookups. If any view is absent, bind
 * throws a NullPointerException naming it, so a returned binding has all ten views set.
 */
package com.galdarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdarel.app.R;

public final class ItemDeviceLogBinding implements ViewBinding {
  /**
   * The row's outermost view. bind casts the given root to LinearLayout, so a layout whose top
   * view has another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDeviceApprove;

  @NonNull
  public final Button btnDeviceDelete;

  @NonNull
  public final Button btnDeviceDeny;

  @NonNull
  public final TextView itemDeviceBrowserOs;

  @NonNull
  public final TextView itemDeviceIp;

  @NonNull
  public final TextView itemDeviceNr;

  @NonNull
  public final TextView itemDeviceStatusBadge;

  @NonNull
  public final TextView itemDeviceTime;

  @NonNull
  public final TextView itemDeviceUser;

  @NonNull
  public final TextView itemDeviceVerify;

  /**
   * The constructor is private, so bind is the only way to create an instance; it just stores the
   * views it receives.
   */
  private ItemDeviceLogBinding(@NonNull LinearLayout rootView, @NonNull Button btnDeviceApprove,
      @NonNull Button btnDeviceDelete, @NonNull Button btnDeviceDeny,
      @NonNull TextView itemDeviceBrowserOs, @NonNull TextView itemDeviceIp,
      @NonNull TextView itemDeviceNr, @NonNull TextView itemDeviceStatusBadge,
      @NonNull TextView itemDeviceTime, @NonNull TextView itemDeviceUser,
      @NonNull TextView itemDeviceVerify) {
    this.rootView = rootView;
    this.btnDeviceApprove = btnDeviceApprove;
    this.btnDeviceDelete = btnDeviceDelete;
    this.btnDeviceDeny = btnDeviceDeny;
    this.itemDeviceBrowserOs = itemDeviceBrowserOs;
    this.itemDeviceIp = itemDeviceIp;
    this.itemDeviceNr = itemDeviceNr;
    this.itemDeviceStatusBadge = itemDeviceStatusBadge;
    this.itemDeviceTime = itemDeviceTime;
    this.itemDeviceUser = itemDeviceUser;
    this.itemDeviceVerify = itemDeviceVerify;
  }

  /**
   * Returns the row view itself, which is the view to hand to a list or parent container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the view is inflated without a parent's layout parameters and is not
   * attached anywhere.
   */
  @NonNull
  public static ItemDeviceLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the parent only supplies layout
    // parameters; attaching is done separately below, before bind runs.
    View root = inflater.inflate(R.layout.item_device_log, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceLogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported in the exception.
    int id;
    missingId: {
      // Lookups run in this fixed order, and id always holds the one just tried. For example, if
      // the first four views are found but itemDeviceIp is absent, id is R.id.itemDeviceIp when
      // the block is left.
      id = R.id.btnDeviceApprove;
      Button btnDeviceApprove = ViewBindings.findChildViewById(rootView, id);
      if (btnDeviceApprove == null) {
        break missingId;
      }

      id = R.id.btnDeviceDelete;
      Button btnDeviceDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDeviceDelete == null) {
        break missingId;
      }

      id = R.id.btnDeviceDeny;
      Button btnDeviceDeny = ViewBindings.findChildViewById(rootView, id);
      if (btnDeviceDeny == null) {
        break missingId;
      }

      id = R.id.itemDeviceBrowserOs;
      TextView itemDeviceBrowserOs = ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceBrowserOs == null) {
        break missingId;
      }

      id = R.id.itemDeviceIp;
      TextView itemDeviceIp = ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceIp == null) {
        break missingId;
      }

      id = R.id.itemDeviceNr;
      TextView itemDeviceNr = ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceNr == null) {
        break missingId;
      }

      id = R.id.itemDeviceStatusBadge;
      TextView itemDeviceStatusBadge = ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceStatusBadge == null) {
        break missingId;
      }

      id = R.id.itemDeviceTime;
      TextView itemDeviceTime = ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceTime == null) {
        break missingId;
      }

      id = R.id.itemDeviceUser;
      TextView itemDeviceUser = ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceUser == null) {
        break missingId;
      }

      id = R.id.itemDeviceVerify;
      TextView itemDeviceVerify = ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceVerify == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view.
      return new ItemDeviceLogBinding((LinearLayout) rootView, btnDeviceApprove, btnDeviceDelete,
          btnDeviceDeny, itemDeviceBrowserOs, itemDeviceIp, itemDeviceNr, itemDeviceStatusBadge,
          itemDeviceTime, itemDeviceUser, itemDeviceVerify);
    }
    // Converts the integer id into its resource name, which ends in id/itemDeviceIp in the example
    // above, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
