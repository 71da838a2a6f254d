/*
 * Binds the activity_offer_settings layout to three LinearLayout rows and a Toolbar, plus its
 * LinearLayout root. inflate creates the tree from R.layout.activity_offer_settings and calls
 * bind. bind looks up rowDrivePackage, rowOperator, rowRegularPackage and toolbar in turn. An
 * instance is built only when all four are found; the first absent id ends the search with a
 * NullPointerException that names it.
 */
package com.galdarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdarel.app.R;

/** Typed views of layout activity_offer_settings; bind throws if one is missing. */
public final class ActivityOfferSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id among the root's descendants; it has the same type as rootView but is a different
   * view.
   */
  @NonNull
  public final LinearLayout rowDrivePackage;

  @NonNull
  public final LinearLayout rowOperator;

  @NonNull
  public final LinearLayout rowRegularPackage;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private: bind is the only caller, and it calls this only after all four lookups have
   * succeeded.
   */
  private ActivityOfferSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rowDrivePackage, @NonNull LinearLayout rowOperator,
      @NonNull LinearLayout rowRegularPackage, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.rowDrivePackage = rowDrivePackage;
    this.rowOperator = rowOperator;
    this.rowRegularPackage = rowRegularPackage;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfferSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and asks for no attachment, so the returned root is detached from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfferSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_offer_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfferSettingsBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that the throw after the block can name the lookup that
    // failed.
    int id;
    missingId: {
      id = R.id.rowDrivePackage;
      LinearLayout rowDrivePackage = ViewBindings.findChildViewById(rootView, id);
      if (rowDrivePackage == null) {
        break missingId;
      }

      id = R.id.rowOperator;
      LinearLayout rowOperator = ViewBindings.findChildViewById(rootView, id);
      if (rowOperator == null) {
        break missingId;
      }

      id = R.id.rowRegularPackage;
      LinearLayout rowRegularPackage = ViewBindings.findChildViewById(rootView, id);
      if (rowRegularPackage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Requires the bound root to be a LinearLayout; a root of another type throws
      // ClassCastException here.
      return new ActivityOfferSettingsBinding((LinearLayout) rootView, rowDrivePackage, rowOperator,
          rowRegularPackage, toolbar);
    }
    // For example, with only rowOperator missing, id equals R.id.rowOperator and the message ends
    // in id/rowOperator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
