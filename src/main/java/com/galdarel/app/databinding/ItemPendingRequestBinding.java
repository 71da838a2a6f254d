/*
 * Holds typed references to one item_pending_request row: two buttons, an image button and four
 * text views under a LinearLayout root. Both inflate overloads build the row and pass it to bind,
 * and callers can also bind a row view that already exists. bind finds every view once and refuses
 * to return a binding if one is absent, so callers can use the fields without null checks.
 */
package com.galdarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdarel.app.R;

public final class ItemPendingRequestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  /**
   * Typed as ImageButton, unlike the two plain Button fields, so it shows an image rather than a
   * text label.
   */
  @NonNull
  public final ImageButton btnCopyOffer;

  @NonNull
  public final Button btnSuccess;

  @NonNull
  public final TextView itemOffer;

  @NonNull
  public final TextView itemStatus;

  @NonNull
  public final TextView itemSubtitle;

  @NonNull
  public final TextView itemTitle;

  /**
   * The constructor is private and only stores the views; bind is the only way to create an
   * instance.
   */
  private ItemPendingRequestBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull ImageButton btnCopyOffer, @NonNull Button btnSuccess, @NonNull TextView itemOffer,
      @NonNull TextView itemStatus, @NonNull TextView itemSubtitle, @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCopyOffer = btnCopyOffer;
    this.btnSuccess = btnSuccess;
    this.itemOffer = itemOffer;
    this.itemStatus = itemStatus;
    this.itemSubtitle = itemSubtitle;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the row view to place in a list or container.
    return rootView;
  }

  @NonNull
  public static ItemPendingRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means no parent layout parameters are applied and the row stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPendingRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only provides layout parameters; attaching is a
    // separate step below.
    View root = inflater.inflate(R.layout.item_pending_request, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPendingRequestBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported in the exception.
    int id;
    missingId: {
      // The seven lookups run in this order and stop at the first absent view. For example, if
      // btnCancel and btnCopyOffer are found but btnSuccess is not, id is R.id.btnSuccess.
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnCopyOffer;
      ImageButton btnCopyOffer = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyOffer == null) {
        break missingId;
      }

      id = R.id.btnSuccess;
      Button btnSuccess = ViewBindings.findChildViewById(rootView, id);
      if (btnSuccess == null) {
        break missingId;
      }

      id = R.id.itemOffer;
      TextView itemOffer = ViewBindings.findChildViewById(rootView, id);
      if (itemOffer == null) {
        break missingId;
      }

      id = R.id.itemStatus;
      TextView itemStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemStatus == null) {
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

      // Reached only when all seven views were found; the cast also requires a LinearLayout root.
      return new ItemPendingRequestBinding((LinearLayout) rootView, btnCancel, btnCopyOffer,
          btnSuccess, itemOffer, itemStatus, itemSubtitle, itemTitle);
    }
    // Converts the numeric id into its resource name so the error names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
