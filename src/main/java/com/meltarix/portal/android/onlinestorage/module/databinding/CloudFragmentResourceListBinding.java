/*
 * Binds the cloud_fragment_resource_list layout into final public fields: the RecyclerView list,
 * its fast scroller, the pull-to-refresh wrapper, two floating action buttons, a PCLItemView and
 * the snackbar container. The inflate methods inflate the layout and pass its root to bind. bind
 * looks up each child by ID in a fixed order and throws a NullPointerException naming the first
 * missing one, so a built instance always has every field set.
 */
package com.meltarix.portal.android.onlinestorage.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.futuremind.recyclerviewfastscroll.FastScroller;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.meltarix.android.pcl.ui.PCLItemView;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.widget.ThemedSwipeRefreshLayoutWithEmptyViewFix;

public final class CloudFragmentResourceListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FastScroller dragScrollBar;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final FloatingActionButton fabQuickShare;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final PCLItemView pclItemView;

  @NonNull
  public final ThemedSwipeRefreshLayoutWithEmptyViewFix pullRefreshList;

  @NonNull
  public final CoordinatorLayout snackbarContainer;

  /**
   * Private; bind is the only caller and it passes only non-null, already-checked views.
   */
  private CloudFragmentResourceListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FastScroller dragScrollBar, @NonNull FloatingActionButton fab,
      @NonNull FloatingActionButton fabQuickShare, @NonNull RecyclerView list,
      @NonNull PCLItemView pclItemView,
      @NonNull ThemedSwipeRefreshLayoutWithEmptyViewFix pullRefreshList,
      @NonNull CoordinatorLayout snackbarContainer) {
    this.rootView = rootView;
    this.dragScrollBar = dragScrollBar;
    this.fab = fab;
    this.fabQuickShare = fabQuickShare;
    this.list = list;
    this.pclItemView = pclItemView;
    this.pullRefreshList = pullRefreshList;
    this.snackbarContainer = snackbarContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudFragmentResourceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudFragmentResourceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false; a non-null parent is required when attachToParent is true,
    // because the root is then added to it before bind runs.
    View root = inflater.inflate(R.layout.cloud_fragment_resource_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudFragmentResourceListBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the ID of the current lookup, so a break leaves it pointing at the view that was
    // not found.
    missingId: {
      id = R.id.drag_scroll_bar;
      FastScroller dragScrollBar = ViewBindings.findChildViewById(rootView, id);
      if (dragScrollBar == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.fab_quick_share;
      FloatingActionButton fabQuickShare = ViewBindings.findChildViewById(rootView, id);
      if (fabQuickShare == null) {
        break missingId;
      }

      // The list uses the platform ID android.R.id.list instead of a module ID, so the layout must
      // give the RecyclerView that framework ID.
      id = android.R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.pcl_item_view;
      PCLItemView pclItemView = ViewBindings.findChildViewById(rootView, id);
      if (pclItemView == null) {
        break missingId;
      }

      id = R.id.pull_refresh_list;
      ThemedSwipeRefreshLayoutWithEmptyViewFix pullRefreshList =
          ViewBindings.findChildViewById(rootView, id);
      if (pullRefreshList == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so snackbarContainer and getRoot return the
      // same CoordinatorLayout. A root of another type throws ClassCastException here.
      CoordinatorLayout snackbarContainer = (CoordinatorLayout) rootView;

      // Reached only after all six child lookups succeed.
      return new CloudFragmentResourceListBinding((CoordinatorLayout) rootView, dragScrollBar, fab,
          fabQuickShare, list, pclItemView, pullRefreshList, snackbarContainer);
    }
    // Example: without a view carrying fab_quick_share, id is still R.id.fab_quick_share and the
    // message ends with its resource name in package:id/fab_quick_share form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
