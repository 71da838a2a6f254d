/*
 * Binds the recharge-history row layout to typed references for its root and its ten text views.
 * Callers either inflate the layout with one of the two inflate overloads or pass an existing root
 * to bind, and both paths end in bind. bind looks up each child by ID and fails on the first one
 * it cannot find. An instance only holds these references and sets no text itself.
 */
package com.galdarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdarel.app.R;

public final class ItemRechargeHistoryBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to LinearLayout; getRoot hands it back so callers can
   * place the row in a list or container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemAmount;

  @NonNull
  public final TextView itemBalance;

  @NonNull
  public final TextView itemDate;

  @NonNull
  public final TextView itemNumber;

  @NonNull
  public final TextView itemOffer;

  @NonNull
  public final TextView itemRoute;

  @NonNull
  public final TextView itemSender;

  @NonNull
  public final TextView itemService;

  @NonNull
  public final TextView itemStatusBadge;

  @NonNull
  public final TextView itemType;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private ItemRechargeHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView itemAmount,
      @NonNull TextView itemBalance, @NonNull TextView itemDate, @NonNull TextView itemNumber,
      @NonNull TextView itemOffer, @NonNull TextView itemRoute, @NonNull TextView itemSender,
      @NonNull TextView itemService, @NonNull TextView itemStatusBadge, @NonNull TextView itemType) {
    this.rootView = rootView;
    this.itemAmount = itemAmount;
    this.itemBalance = itemBalance;
    this.itemDate = itemDate;
    this.itemNumber = itemNumber;
    this.itemOffer = itemOffer;
    this.itemRoute = itemRoute;
    this.itemSender = itemSender;
    this.itemService = itemService;
    this.itemStatusBadge = itemStatusBadge;
    this.itemType = itemType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when a parent is given: the parent still supplies
    // layout parameters, and attaching is done separately so that bind always receives the row's
    // own root rather than the parent. A null parent with attachToParent set to true makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.item_recharge_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Lookups run in field order and stop at the first failure, so only one ID is ever reported;
    // if itemDate and itemType were both absent, id would still hold itemDate when the block is
    // left.
    missingId: {
      id = R.id.itemAmount;
      TextView itemAmount = ViewBindings.findChildViewById(rootView, id);
      if (itemAmount == null) {
        break missingId;
      }

      id = R.id.itemBalance;
      TextView itemBalance = ViewBindings.findChildViewById(rootView, id);
      if (itemBalance == null) {
        break missingId;
      }

      id = R.id.itemDate;
      TextView itemDate = ViewBindings.findChildViewById(rootView, id);
      if (itemDate == null) {
        break missingId;
      }

      id = R.id.itemNumber;
      TextView itemNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemNumber == null) {
        break missingId;
      }

      id = R.id.itemOffer;
      TextView itemOffer = ViewBindings.findChildViewById(rootView, id);
      if (itemOffer == null) {
        break missingId;
      }

      id = R.id.itemRoute;
      TextView itemRoute = ViewBindings.findChildViewById(rootView, id);
      if (itemRoute == null) {
        break missingId;
      }

      id = R.id.itemSender;
      TextView itemSender = ViewBindings.findChildViewById(rootView, id);
      if (itemSender == null) {
        break missingId;
      }

      id = R.id.itemService;
      TextView itemService = ViewBindings.findChildViewById(rootView, id);
      if (itemService == null) {
        break missingId;
      }

      id = R.id.itemStatusBadge;
      TextView itemStatusBadge = ViewBindings.findChildViewById(rootView, id);
      if (itemStatusBadge == null) {
        break missingId;
      }

      id = R.id.itemType;
      TextView itemType = ViewBindings.findChildViewById(rootView, id);
      if (itemType == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ItemRechargeHistoryBinding((LinearLayout) rootView, itemAmount, itemBalance,
          itemDate, itemNumber, itemOffer, itemRoute, itemSender, itemService, itemStatusBadge,
          itemType);
    }
    // Resolves the failed ID to its full resource name, so the exception names the view rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
