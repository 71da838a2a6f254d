/*
 * Holds typed references to one item_package row: a checkbox, four text views and an inner
 * LinearLayout under a LinearLayout root. The inflate overloads build the row from its layout and
 * pass it to bind, and bind can also be called on a row view that already exists. bind resolves
 * every view once and throws a NullPointerException naming the first one it cannot find, so a
 * returned binding has no null fields.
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

public final class ItemPackageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  /**
   * This text view has no counterpart in ItemOperatorBinding, though the two rows otherwise share
   * view ids.
   */
  @NonNull
  public final TextView itemExp;

  @NonNull
  public final TextView itemStatus;

  @NonNull
  public final TextView itemSubtitle;

  @NonNull
  public final TextView itemTitle;

  /**
   * An inner container, a different object from the root that getRoot returns.
   */
  @NonNull
  public final LinearLayout rowContent;

  private ItemPackageBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox,
      @NonNull TextView itemExp, @NonNull TextView itemStatus, @NonNull TextView itemSubtitle,
      @NonNull TextView itemTitle, @NonNull LinearLayout rowContent) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.itemExp = itemExp;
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
  public static ItemPackageBinding inflate(@NonNull LayoutInflater inflater) {
    // The row is built without a parent, so it gets no parent layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes the layout parameters; it is attached
    // separately.
    View root = inflater.inflate(R.layout.item_package, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPackageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported in the exception.
    int id;
    missingId: {
      // Lookups run in this order, and id tracks the one being tried. If checkbox is found but
      // itemExp is not, the block is left with id equal to R.id.itemExp.
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.itemExp;
      TextView itemExp = ViewBindings.findChildViewById(rootView, id);
      if (itemExp == null) {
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

      // Reached only when all six views were found; the cast requires a LinearLayout root.
      return new ItemPackageBinding((LinearLayout) rootView, checkbox, itemExp, itemStatus,
          itemSubtitle, itemTitle, rowContent);
    }
    // Converts the numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
