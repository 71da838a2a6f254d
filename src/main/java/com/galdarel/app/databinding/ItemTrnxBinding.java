/*
 * Binds the transaction row layout, exposing one button and seven text views beneath a
 * LinearLayout root. Rows are created by the inflate overloads or wrapped later by bind, and every
 * route goes through bind's per-ID lookups. Any required child that is not found stops binding
 * with a NullPointerException that names it.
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

public final class ItemTrnxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Checked first in bind, so a layout that lacks this button fails before any text view is looked
   * up.
   */
  @NonNull
  public final Button btnSoldOut;

  @NonNull
  public final TextView itemAmount;

  @NonNull
  public final TextView itemMessage;

  @NonNull
  public final TextView itemStatusBadge;

  @NonNull
  public final TextView itemTime;

  @NonNull
  public final TextView itemTrnxId;

  @NonNull
  public final TextView itemType;

  @NonNull
  public final TextView itemUser;

  private ItemTrnxBinding(@NonNull LinearLayout rootView, @NonNull Button btnSoldOut,
      @NonNull TextView itemAmount, @NonNull TextView itemMessage,
      @NonNull TextView itemStatusBadge, @NonNull TextView itemTime, @NonNull TextView itemTrnxId,
      @NonNull TextView itemType, @NonNull TextView itemUser) {
    this.rootView = rootView;
    this.btnSoldOut = btnSoldOut;
    this.itemAmount = itemAmount;
    this.itemMessage = itemMessage;
    this.itemStatusBadge = itemStatusBadge;
    this.itemTime = itemTime;
    this.itemTrnxId = itemTrnxId;
    this.itemType = itemType;
    this.itemUser = itemUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrnxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller decides where the row goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrnxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false keeps its layout parameters while leaving the
    // actual attaching to addView, so bind receives the row's root. A null parent is only allowed
    // when attachToParent is false.
    View root = inflater.inflate(R.layout.item_trnx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrnxBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // id is reassigned before each lookup, so at a break it holds exactly the ID that returned
    // null; of the eight IDs, the message names only the first that is missing.
    missingId: {
      id = R.id.btnSoldOut;
      Button btnSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (btnSoldOut == null) {
        break missingId;
      }

      id = R.id.itemAmount;
      TextView itemAmount = ViewBindings.findChildViewById(rootView, id);
      if (itemAmount == null) {
        break missingId;
      }

      id = R.id.itemMessage;
      TextView itemMessage = ViewBindings.findChildViewById(rootView, id);
      if (itemMessage == null) {
        break missingId;
      }

      id = R.id.itemStatusBadge;
      TextView itemStatusBadge = ViewBindings.findChildViewById(rootView, id);
      if (itemStatusBadge == null) {
        break missingId;
      }

      id = R.id.itemTime;
      TextView itemTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTime == null) {
        break missingId;
      }

      id = R.id.itemTrnxId;
      TextView itemTrnxId = ViewBindings.findChildViewById(rootView, id);
      if (itemTrnxId == null) {
        break missingId;
      }

      id = R.id.itemType;
      TextView itemType = ViewBindings.findChildViewById(rootView, id);
      if (itemType == null) {
        break missingId;
      }

      id = R.id.itemUser;
      TextView itemUser = ViewBindings.findChildViewById(rootView, id);
      if (itemUser == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemTrnxBinding((LinearLayout) rootView, btnSoldOut, itemAmount, itemMessage,
          itemStatusBadge, itemTime, itemTrnxId, itemType, itemUser);
    }
    // Reports the resource name of the failed ID, which is clearer than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
