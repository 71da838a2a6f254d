/*
 * Exposes the views of the bulk-price dialog layout: a Material TextInputEditText for a value, two
 * radio buttons inside a radio group and a count text under a LinearLayout root. inflate produces
 * the view tree and bind resolves its five children by id, building an instance only when all are
 * present. A missing child raises a NullPointerException naming its resource id, so a returned
 * binding never holds a null field.
 */
package com.galdarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdarel.app.R;
import com.google.android.material.textfield.TextInputEditText;

public final class DialogBulkPriceBinding implements ViewBinding {
  /**
   * Root kept private and returned by getRoot; it is usually given to a dialog builder as its
   * content view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText etBulkPriceValue;

  @NonNull
  public final RadioButton rbFixed;

  @NonNull
  public final RadioButton rbPercent;

  /**
   * Contains rbFixed and rbPercent; the checked one is read through this group or the buttons, as
   * nothing here links them further.
   */
  @NonNull
  public final RadioGroup rgBulkPriceMode;

  @NonNull
  public final TextView tvBulkPriceCount;

  private DialogBulkPriceBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText etBulkPriceValue, @NonNull RadioButton rbFixed,
      @NonNull RadioButton rbPercent, @NonNull RadioGroup rgBulkPriceMode,
      @NonNull TextView tvBulkPriceCount) {
    this.rootView = rootView;
    this.etBulkPriceValue = etBulkPriceValue;
    this.rbFixed = rbFixed;
    this.rbPercent = rbPercent;
    this.rgBulkPriceMode = rgBulkPriceMode;
    this.tvBulkPriceCount = tvBulkPriceCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBulkPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBulkPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflater returns this layout's root rather than the parent,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.dialog_bulk_price, parent, false);
    // When attachToParent is true the parent must be non-null, or this call fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBulkPriceBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.etBulkPriceValue;
      // Typed as the Material text field because that is the class declared for this id; a plain
      // EditText in the layout would fail the assignment with a ClassCastException.
      TextInputEditText etBulkPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (etBulkPriceValue == null) {
        break missingId;
      }

      id = R.id.rbFixed;
      RadioButton rbFixed = ViewBindings.findChildViewById(rootView, id);
      if (rbFixed == null) {
        break missingId;
      }

      id = R.id.rbPercent;
      RadioButton rbPercent = ViewBindings.findChildViewById(rootView, id);
      if (rbPercent == null) {
        break missingId;
      }

      id = R.id.rgBulkPriceMode;
      RadioGroup rgBulkPriceMode = ViewBindings.findChildViewById(rootView, id);
      if (rgBulkPriceMode == null) {
        break missingId;
      }

      id = R.id.tvBulkPriceCount;
      TextView tvBulkPriceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBulkPriceCount == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast requires the root to be a
      // LinearLayout.
      return new DialogBulkPriceBinding((LinearLayout) rootView, etBulkPriceValue, rbFixed,
          rbPercent, rgBulkPriceMode, tvBulkPriceCount);
    }
    // For a layout lacking rbPercent the message ends in com.galdarel.app:id/rbPercent, since the
    // checks stop at the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
