/*
 * Binds the four text fields of the package-edit dialog inside a ScrollView root to typed fields.
 * inflate builds the view tree and bind looks up each field by id, constructing the binding only
 * when all four are found. A missing field raises a NullPointerException with its resource name,
 * so a returned binding never has a null view.
 */
package com.galdarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdarel.app.R;

public final class DialogPackageEditBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; bind ensures it is a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText etComm;

  @NonNull
  public final EditText etExp;

  @NonNull
  public final EditText etPkName;

  @NonNull
  public final EditText etPrice;

  /**
   * Called only from bind, once all four EditText views are known to be non-null.
   */
  private DialogPackageEditBinding(@NonNull ScrollView rootView, @NonNull EditText etComm,
      @NonNull EditText etExp, @NonNull EditText etPkName, @NonNull EditText etPrice) {
    this.rootView = rootView;
    this.etComm = etComm;
    this.etExp = etExp;
    this.etPkName = etPkName;
    this.etPrice = etPrice;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPackageEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPackageEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the ScrollView root; attaching, if asked for,
    // happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_package_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPackageEditBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.etComm;
      // findChildViewById returns null when rootView's tree has no view with this id, which
      // triggers the break.
      EditText etComm = ViewBindings.findChildViewById(rootView, id);
      if (etComm == null) {
        break missingId;
      }

      id = R.id.etExp;
      EditText etExp = ViewBindings.findChildViewById(rootView, id);
      if (etExp == null) {
        break missingId;
      }

      id = R.id.etPkName;
      EditText etPkName = ViewBindings.findChildViewById(rootView, id);
      if (etPkName == null) {
        break missingId;
      }

      id = R.id.etPrice;
      EditText etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ScrollView.
      return new DialogPackageEditBinding((ScrollView) rootView, etComm, etExp, etPkName, etPrice);
    }
    // Only the first missing id is named: a layout lacking etExp and etPrice reports
    // com.galdarel.app:id/etExp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
