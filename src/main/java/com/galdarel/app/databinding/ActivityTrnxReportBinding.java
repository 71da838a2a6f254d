/*
 * Binds the transaction-report layout to typed fields: a filter field and button, an add button, a
 * list, a pull-to-refresh wrapper, an empty-state text and a total text under a LinearLayout root.
 * Creation runs through inflate, which builds the tree, into bind, which resolves each child by id
 * and calls the private constructor only when every lookup succeeds. The first id that cannot be
 * found is named in a NullPointerException, so callers either get a binding with all views set or
 * an exception.
 */
package com.galdarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdarel.app.R;

public final class ActivityTrnxReportBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; its type matches the cast that bind applies.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddTrnx;

  @NonNull
  public final Button btnFilter;

  @NonNull
  public final EditText etFilter;

  /**
   * Only the RecyclerView itself is bound here; its layout manager and adapter are left for the
   * caller to set.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Bound independently of recyclerView, so callers refresh and stop the spinner through this
   * field without knowing how the two are nested.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvTotal;

  /**
   * Only bind calls this constructor, after confirming none of the eight views is null.
   */
  private ActivityTrnxReportBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAddTrnx, @NonNull Button btnFilter, @NonNull EditText etFilter,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull Toolbar toolbar, @NonNull TextView tvEmpty, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.btnAddTrnx = btnAddTrnx;
    this.btnFilter = btnFilter;
    this.etFilter = etFilter;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.tvEmpty = tvEmpty;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrnxReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrnxReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so the returned view is the layout's own root, which bind
    // needs; the parent only shapes the layout params.
    View root = inflater.inflate(R.layout.activity_trnx_report, parent, false);
    // Adds the root to the parent by hand; with this flag true, a null parent fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrnxReportBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.btnAddTrnx;
      Button btnAddTrnx = ViewBindings.findChildViewById(rootView, id);
      if (btnAddTrnx == null) {
        break missingId;
      }

      id = R.id.btnFilter;
      Button btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.etFilter;
      EditText etFilter = ViewBindings.findChildViewById(rootView, id);
      if (etFilter == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // Any view id missing from rootView's tree makes the lookup return null, taking the break
      // out of the block.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException when bind gets a view whose root is not a
      // LinearLayout.
      return new ActivityTrnxReportBinding((LinearLayout) rootView, btnAddTrnx, btnFilter,
          etFilter, recyclerView, swipeRefresh, toolbar, tvEmpty, tvTotal);
    }
    // Names the first id that failed, in package:type/entry form, e.g. com.galdarel.app:id/tvEmpty
    // if that text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
