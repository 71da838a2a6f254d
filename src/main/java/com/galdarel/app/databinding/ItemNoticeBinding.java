/*
 * Holds typed references to one item_notice row: a LinearLayout root with four text views. The
 * inflate overloads build the row and pass it to bind, and bind can also wrap a row that already
 * exists. bind looks up each view once and throws if one is absent, so every public field of a
 * returned binding is set.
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

public final class ItemNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The delete and edit controls are typed as TextView, so callers attach click handling to a
   * TextView, not a Button.
   */
  @NonNull
  public final TextView btnDeleteNotice;

  @NonNull
  public final TextView btnEditNotice;

  @NonNull
  public final TextView itemNoticeDate;

  @NonNull
  public final TextView itemNoticeText;

  /**
   * The constructor is private and only stores views; bind is the only way to create an instance.
   */
  private ItemNoticeBinding(@NonNull LinearLayout rootView, @NonNull TextView btnDeleteNotice,
      @NonNull TextView btnEditNotice, @NonNull TextView itemNoticeDate,
      @NonNull TextView itemNoticeText) {
    this.rootView = rootView;
    this.btnDeleteNotice = btnDeleteNotice;
    this.btnEditNotice = btnEditNotice;
    this.itemNoticeDate = itemNoticeDate;
    this.itemNoticeText = itemNoticeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // The row is built with no parent, so no parent layout parameters are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout parameters without adding
    // the view yet.
    View root = inflater.inflate(R.layout.item_notice, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoticeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported in the exception.
    int id;
    missingId: {
      // On the first view that is absent, id is left holding that view's id; for instance,
      // R.id.itemNoticeDate if the two controls were found.
      id = R.id.btnDeleteNotice;
      TextView btnDeleteNotice = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteNotice == null) {
        break missingId;
      }

      id = R.id.btnEditNotice;
      TextView btnEditNotice = ViewBindings.findChildViewById(rootView, id);
      if (btnEditNotice == null) {
        break missingId;
      }

      id = R.id.itemNoticeDate;
      TextView itemNoticeDate = ViewBindings.findChildViewById(rootView, id);
      if (itemNoticeDate == null) {
        break missingId;
      }

      id = R.id.itemNoticeText;
      TextView itemNoticeText = ViewBindings.findChildViewById(rootView, id);
      if (itemNoticeText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new ItemNoticeBinding((LinearLayout) rootView, btnDeleteNotice, btnEditNotice,
          itemNoticeDate, itemNoticeText);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
