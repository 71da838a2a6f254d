/*
 * Binds the reseller row layout, giving typed access to four buttons, four text views and one
 * image view under a LinearLayout root. inflate builds the row from the layout and hands it to
 * bind; bind can also be called directly on a row that is already inflated, such as a recycled
 * one. bind checks the nine children one at a time and throws on the first that cannot be found,
 * so a returned instance always has every field filled.
 */
package com.galdarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdarel.app.R;

public final class ItemResellerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddBalance;

  @NonNull
  public final Button btnPassword;

  @NonNull
  public final Button btnPinSet;

  @NonNull
  public final Button btnReturn;

  @NonNull
  public final TextView itemBalances;

  @NonNull
  public final TextView itemLevelBadge;

  /**
   * The only ImageView here; bind types its lookup as ImageView, so the layout entry must be an
   * ImageView or a subclass of it.
   */
  @NonNull
  public final ImageView itemStatusDot;

  @NonNull
  public final TextView itemSubtitle;

  @NonNull
  public final TextView itemTitle;

  private ItemResellerBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddBalance,
      @NonNull Button btnPassword, @NonNull Button btnPinSet, @NonNull Button btnReturn,
      @NonNull TextView itemBalances, @NonNull TextView itemLevelBadge,
      @NonNull ImageView itemStatusDot, @NonNull TextView itemSubtitle,
      @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.btnAddBalance = btnAddBalance;
    this.btnPassword = btnPassword;
    this.btnPinSet = btnPinSet;
    this.btnReturn = btnReturn;
    this.itemBalances = itemBalances;
    this.itemLevelBadge = itemLevelBadge;
    this.itemStatusDot = itemStatusDot;
    this.itemSubtitle = itemSubtitle;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResellerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must place the row itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResellerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; addView below attaches the row when
    // asked, and bind gets the row's root in both cases. attachToParent set to true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_reseller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResellerBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Buttons are checked first, then the text and image views, in field order; the first null
    // breaks out with id still naming that view. For example, a layout without btnPinSet fails at
    // the third lookup, and btnReturn is never checked.
    missingId: {
      id = R.id.btnAddBalance;
      Button btnAddBalance = ViewBindings.findChildViewById(rootView, id);
      if (btnAddBalance == null) {
        break missingId;
      }

      id = R.id.btnPassword;
      Button btnPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnPassword == null) {
        break missingId;
      }

      id = R.id.btnPinSet;
      Button btnPinSet = ViewBindings.findChildViewById(rootView, id);
      if (btnPinSet == null) {
        break missingId;
      }

      id = R.id.btnReturn;
      Button btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.itemBalances;
      TextView itemBalances = ViewBindings.findChildViewById(rootView, id);
      if (itemBalances == null) {
        break missingId;
      }

      id = R.id.itemLevelBadge;
      TextView itemLevelBadge = ViewBindings.findChildViewById(rootView, id);
      if (itemLevelBadge == null) {
        break missingId;
      }

      id = R.id.itemStatusDot;
      ImageView itemStatusDot = ViewBindings.findChildViewById(rootView, id);
      if (itemStatusDot == null) {
        break missingId;
      }

      id = R.id.itemSubtitle;
      TextView itemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (itemSubtitle == null) {
        break missingId;
      }

      id = R.id.itemTitle;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // Every lookup returned a view; the root is cast to LinearLayout to match the field type.
      return new ItemResellerBinding((LinearLayout) rootView, btnAddBalance, btnPassword, btnPinSet,
          btnReturn, itemBalances, itemLevelBadge, itemStatusDot, itemSubtitle, itemTitle);
    }
    // Builds the message from the readable resource name of the ID left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
