/*
 * Holds typed references to one item_operator row: a checkbox, three text views and an inner
 * LinearLayout, all under a LinearLayout root. Both inflate overloads create the row and pass it
 * to bind, which callers can also use directly on an existing row view. bind finds each view once
 * and fails on the first absent one, so a binding it returns has every field set.
 */
package com.galdarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdarel.app.R;

public final class ItemOperatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A selection checkbox kept alongside the row's text views.
   */
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView itemStatus;

  @NonNull
  public final TextView itemSubtitle;

  @NonNull
  public final TextView itemTitle;

  /**
   * An inner LinearLayout that is a separate object from the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout rowContent;

  private ItemOperatorBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox,
      @NonNull TextView itemStatus, @NonNull TextView itemSubtitle, @NonNull TextView itemTitle,
      @NonNull LinearLayout rowContent) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.itemStatus = itemStatus;
    this.itemSubtitle = itemSubtitle;
    this.itemTitle = itemTitle;
    this.rowContent = rowContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOperatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the row gets no parent layout parameters and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOperatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout parameters only; the view is added separately below.
    View root = inflater.inflate(R.layout.item_operator, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOperatorBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported in the exception.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first absent view; if checkbox and itemStatus
      // are found but itemSubtitle is not, id is R.id.itemSubtitle.
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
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

      id = R.id.rowContent;
      LinearLayout rowContent = ViewBindings.findChildViewById(rootView, id);
      if (rowContent == null) {
        break missingId;
      }

      // Reached only with all five views found; the root must also be a LinearLayout for this cast
      // to succeed.
      return new ItemOperatorBinding((LinearLayout) rootView, checkbox, itemStatus, itemSubtitle,
          itemTitle, rowContent);
    }
    // Converts the numeric id into its resource name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
