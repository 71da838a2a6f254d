/*
 * Gives typed access to seven required views of the activity_recharge_history_list layout, plus
 * its LinearLayout root. inflate creates the tree from R.layout.activity_recharge_history_list and
 * passes the root to bind. bind resolves btnFilter, etNumber, recyclerView, swipeRefresh, toolbar,
 * tvEmpty and tvTotalAmount in that order, and builds the binding only if all seven are found. The
 * first id that cannot be found stops the lookups and is reported in a NullPointerException.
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

/** Typed views of layout activity_recharge_history_list; bind throws if one is missing. */
public final class ActivityRechargeHistoryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFilter;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEmpty;

  /**
   * The second TextView field; tvEmpty and tvTotalAmount share a type, so only their ids keep them
   * apart.
   */
  @NonNull
  public final TextView tvTotalAmount;

  /**
   * Parameter order mirrors the lookups; tvEmpty and tvTotalAmount are both TextViews, so swapping
   * them would still compile.
   */
  private ActivityRechargeHistoryListBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnFilter, @NonNull EditText etNumber, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull Toolbar toolbar, @NonNull TextView tvEmpty,
      @NonNull TextView tvTotalAmount) {
    this.rootView = rootView;
    this.btnFilter = btnFilter;
    this.etNumber = etNumber;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.tvEmpty = tvEmpty;
    this.tvTotalAmount = tvTotalAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; the addView below does that, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_recharge_history_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeHistoryListBinding bind(@NonNull View rootView) {
    // Tracks which id is being resolved so that a failed lookup can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order; if btnFilter and tvTotalAmount were both missing, only
      // btnFilter would be reported, because the block exits at the first null.
      id = R.id.btnFilter;
      Button btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.etNumber;
      EditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.recyclerView;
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

      id = R.id.tvTotalAmount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      // All seven views are present; the cast requires the bound root to be a LinearLayout.
      return new ActivityRechargeHistoryListBinding((LinearLayout) rootView, btnFilter, etNumber,
          recyclerView, swipeRefresh, toolbar, tvEmpty, tvTotalAmount);
    }
    // getResourceName maps the numeric id back to its package:type/entry form; for example, the
    // message ends in id/etNumber if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
