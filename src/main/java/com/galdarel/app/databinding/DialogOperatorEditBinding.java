/*
 * Gives typed access to the views of the operator-edit dialog: seven text fields and a Material
 * switch, all inside a ScrollView root. inflate builds the layout and passes its root to bind,
 * which looks up every child by id in a fixed order and only then calls the private constructor.
 * The first id not found is reported through a NullPointerException, so a binding either has all
 * eight views or is not created.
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
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class DialogOperatorEditBinding implements ViewBinding {
  /**
   * Typed as ScrollView because the layout's root scrolls the form; bind casts to this type before
   * construction.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText etEx;

  @NonNull
  public final EditText etMaximum;

  @NonNull
  public final EditText etMinimum;

  @NonNull
  public final EditText etOpname;

  @NonNull
  public final EditText etPcode;

  @NonNull
  public final EditText etPin;

  @NonNull
  public final EditText etTitleOp;

  /**
   * Material switch whose checked state callers read or set directly; this class stores only the
   * reference.
   */
  @NonNull
  public final SwitchMaterial switchStatus;

  /**
   * Private; every argument has been checked against null by bind before this runs.
   */
  private DialogOperatorEditBinding(@NonNull ScrollView rootView, @NonNull EditText etEx,
      @NonNull EditText etMaximum, @NonNull EditText etMinimum, @NonNull EditText etOpname,
      @NonNull EditText etPcode, @NonNull EditText etPin, @NonNull EditText etTitleOp,
      @NonNull SwitchMaterial switchStatus) {
    this.rootView = rootView;
    this.etEx = etEx;
    this.etMaximum = etMaximum;
    this.etMinimum = etMinimum;
    this.etOpname = etOpname;
    this.etPcode = etPcode;
    this.etPin = etPin;
    this.etTitleOp = etTitleOp;
    this.switchStatus = switchStatus;
  }

  /**
   * Narrowed to ScrollView, so callers can pass it to a dialog without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOperatorEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOperatorEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses false so the inflater hands back the ScrollView root, not the parent; the parent only
    // provides layout params.
    View root = inflater.inflate(R.layout.dialog_operator_edit, parent, false);
    // A true flag requires a non-null parent, since the root is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOperatorEditBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.etEx;
      // Lookups run in the same order as the fields, and the first null stops the chain, so later
      // views are never searched once one is missing.
      EditText etEx = ViewBindings.findChildViewById(rootView, id);
      if (etEx == null) {
        break missingId;
      }

      id = R.id.etMaximum;
      EditText etMaximum = ViewBindings.findChildViewById(rootView, id);
      if (etMaximum == null) {
        break missingId;
      }

      id = R.id.etMinimum;
      EditText etMinimum = ViewBindings.findChildViewById(rootView, id);
      if (etMinimum == null) {
        break missingId;
      }

      id = R.id.etOpname;
      EditText etOpname = ViewBindings.findChildViewById(rootView, id);
      if (etOpname == null) {
        break missingId;
      }

      id = R.id.etPcode;
      EditText etPcode = ViewBindings.findChildViewById(rootView, id);
      if (etPcode == null) {
        break missingId;
      }

      id = R.id.etPin;
      EditText etPin = ViewBindings.findChildViewById(rootView, id);
      if (etPin == null) {
        break missingId;
      }

      id = R.id.etTitleOp;
      EditText etTitleOp = ViewBindings.findChildViewById(rootView, id);
      if (etTitleOp == null) {
        break missingId;
      }

      id = R.id.switchStatus;
      SwitchMaterial switchStatus = ViewBindings.findChildViewById(rootView, id);
      if (switchStatus == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a ScrollView.
      return new DialogOperatorEditBinding((ScrollView) rootView, etEx, etMaximum, etMinimum,
          etOpname, etPcode, etPin, etTitleOp, switchStatus);
    }
    // Converts the failing id to a name such as com.galdarel.app:id/etPin so the exception shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
