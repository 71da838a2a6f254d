/*
 * Holds typed references to one item_modem row: two buttons and four text views under a
 * LinearLayout root. Both inflate overloads build the row and end in bind, and callers can also
 * call bind on an existing row view. bind resolves each view once and refuses to create a binding
 * unless every view is found, so code reading the public fields never sees null.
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

public final class ItemModemBinding implements ViewBinding {
  /**
   * bind casts the given root view to this type, so the layout's top view must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final Button btnUssd;

  @NonNull
  public final TextView itemLastUpdate;

  @NonNull
  public final TextView itemStatusBadge;

  @NonNull
  public final TextView itemSubtitle;

  @NonNull
  public final TextView itemTitle;

  private ItemModemBinding(@NonNull LinearLayout rootView, @NonNull Button btnAction,
      @NonNull Button btnUssd, @NonNull TextView itemLastUpdate, @NonNull TextView itemStatusBadge,
      @NonNull TextView itemSubtitle, @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnUssd = btnUssd;
    this.itemLastUpdate = itemLastUpdate;
    this.itemStatusBadge = itemStatusBadge;
    this.itemSubtitle = itemSubtitle;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The row view to insert into a list or container.
    return rootView;
  }

  @NonNull
  public static ItemModemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is built without parent layout parameters and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching waits for the check below.
    View root = inflater.inflate(R.layout.item_modem, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported in the exception.
    int id;
    missingId: {
      // The views are checked in this order; the first one absent leaves its id in id, such as
      // R.id.btnUssd when btnAction is found but btnUssd is not.
      id = R.id.btnAction;
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btnUssd;
      Button btnUssd = ViewBindings.findChildViewById(rootView, id);
      if (btnUssd == null) {
        break missingId;
      }

      id = R.id.itemLastUpdate;
      TextView itemLastUpdate = ViewBindings.findChildViewById(rootView, id);
      if (itemLastUpdate == null) {
        break missingId;
      }

      id = R.id.itemStatusBadge;
      TextView itemStatusBadge = ViewBindings.findChildViewById(rootView, id);
      if (itemStatusBadge == null) {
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

      // Reached only after all six views were found.
      return new ItemModemBinding((LinearLayout) rootView, btnAction, btnUssd, itemLastUpdate,
          itemStatusBadge, itemSubtitle, itemTitle);
    }
    // Converts the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
