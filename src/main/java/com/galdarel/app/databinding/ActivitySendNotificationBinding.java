/*
 * Holds typed references to the views of the send-notification layout so callers reach them
 * without repeated id lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind looks up each required child by id in a fixed order and, only when every one is
 * found, passes them all to the private constructor. The first id not found stops the lookup and
 * is reported by resource name in a NullPointerException, so a partly filled instance is never
 * returned. Callers then use the public final fields, and the root through getRoot.
 */
package com.galdarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdarel.app.R;

public final class ActivitySendNotificationBinding implements ViewBinding {
  /**
   * Root of the layout, typed as LinearLayout because bind casts the given root to that class; it
   * is reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field here, this is final and set once in the constructor, so a binding
   * keeps pointing at the same view objects; a new view tree needs a new instance from bind or
   * inflate.
   */
  @NonNull
  public final Button btnSearchUser;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final EditText etSearchUser;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final LinearLayout llSingleUserPicker;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RadioButton rbAll;

  @NonNull
  public final RadioButton rbSingle;

  @NonNull
  public final RadioGroup rgTarget;

  @NonNull
  public final LinearLayout searchResultsContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSelectedUser;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null.
   */
  private ActivitySendNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSearchUser, @NonNull Button btnSend, @NonNull EditText etMessage,
      @NonNull EditText etSearchUser, @NonNull EditText etTitle,
      @NonNull LinearLayout llSingleUserPicker, @NonNull ProgressBar progressBar,
      @NonNull RadioButton rbAll, @NonNull RadioButton rbSingle, @NonNull RadioGroup rgTarget,
      @NonNull LinearLayout searchResultsContainer, @NonNull Toolbar toolbar,
      @NonNull TextView tvSelectedUser) {
    this.rootView = rootView;
    this.btnSearchUser = btnSearchUser;
    this.btnSend = btnSend;
    this.etMessage = etMessage;
    this.etSearchUser = etSearchUser;
    this.etTitle = etTitle;
    this.llSingleUserPicker = llSingleUserPicker;
    this.progressBar = progressBar;
    this.rbAll = rbAll;
    this.rbSingle = rbSingle;
    this.rgTarget = rgTarget;
    this.searchResultsContainer = searchResultsContainer;
    this.toolbar = toolbar;
    this.tvSelectedUser = tvSelectedUser;
  }

  /**
   * Narrows the View return type of ViewBinding to LinearLayout, so a caller such as
   * setContentView(binding.getRoot()) gets the concrete root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no layout params from a container, which suits using it as an
   * activity's whole content view.
   */
  @NonNull
  public static ActivitySendNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params; the flag is always false because with
    // true the inflater would return the parent instead of the layout's own root, and bind could
    // then not cast it to LinearLayout.
    View root = inflater.inflate(R.layout.activity_send_notification, parent, false);
    // Attaching is done by hand after inflation, so when attachToParent is true the parent must
    // not be null or this call fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree built from this layout, whether inflated by this class or elsewhere,
   * such as a view already set on an activity.
   */
  @NonNull
  public static ActivitySendNotificationBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.btnSearchUser;
      // findChildViewById yields null rather than throwing when no view with this id sits under
      // rootView, which is what each null check relies on.
      Button btnSearchUser = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchUser == null) {
        break missingId;
      }

      id = R.id.btnSend;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.etMessage;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.etSearchUser;
      EditText etSearchUser = ViewBindings.findChildViewById(rootView, id);
      if (etSearchUser == null) {
        break missingId;
      }

      id = R.id.etTitle;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.llSingleUserPicker;
      LinearLayout llSingleUserPicker = ViewBindings.findChildViewById(rootView, id);
      if (llSingleUserPicker == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rbAll;
      RadioButton rbAll = ViewBindings.findChildViewById(rootView, id);
      if (rbAll == null) {
        break missingId;
      }

      id = R.id.rbSingle;
      RadioButton rbSingle = ViewBindings.findChildViewById(rootView, id);
      if (rbSingle == null) {
        break missingId;
      }

      id = R.id.rgTarget;
      RadioGroup rgTarget = ViewBindings.findChildViewById(rootView, id);
      if (rgTarget == null) {
        break missingId;
      }

      id = R.id.searchResultsContainer;
      LinearLayout searchResultsContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvSelectedUser;
      TextView tvSelectedUser = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedUser == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, for example when a view from
      // another layout is passed in.
      return new ActivitySendNotificationBinding((LinearLayout) rootView, btnSearchUser, btnSend,
          etMessage, etSearchUser, etTitle, llSingleUserPicker, progressBar, rbAll, rbSingle,
          rgTarget, searchResultsContainer, toolbar, tvSelectedUser);
    }
    // Only the first missing id is reported: if both btnSend and toolbar are absent, the lookup
    // stops at btnSend and the message reads "Missing required view with ID:
    // com.galdarel.app:id/btnSend", since getResourceName returns the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
