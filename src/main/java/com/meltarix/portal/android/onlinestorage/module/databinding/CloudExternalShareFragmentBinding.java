/*
 * Holds typed references to the views of cloud_external_share_fragment. Its root is a
 * CoordinatorLayout containing a list with pull-to-refresh, a floating action button, a
 * bottom-sheet frame, a share-details panel with an info text and a button, and a nested
 * CoordinatorLayout for share content. inflate creates the tree and hands it to bind, which
 * resolves all eight children by id and builds the binding. If any child cannot be found, bind
 * throws a NullPointerException naming the first missing id. Once built, the fields only point
 * into the view tree and nothing here changes them.
 */
package com.meltarix.portal.android.onlinestorage.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.widget.ThemedSwipeRefreshLayoutWithEmptyViewFix;

public final class CloudExternalShareFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button buttonShareGotoShares;

  @NonNull
  public final FrameLayout containerBottomsheet;

  /**
   * Same object as the root view returned by getRoot.
   */
  @NonNull
  public final CoordinatorLayout containerLayout;

  /**
   * A second CoordinatorLayout found below the root, distinct from containerLayout.
   */
  @NonNull
  public final CoordinatorLayout containerShareContent;

  @NonNull
  public final LinearLayout containerShareDetails;

  @NonNull
  public final FloatingActionButton fab;

  /**
   * Resolved through the framework id android.R.id.list, not through this module's R.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ThemedSwipeRefreshLayoutWithEmptyViewFix pullRefreshList;

  @NonNull
  public final TextView textviewShareInfo;

  private CloudExternalShareFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button buttonShareGotoShares, @NonNull FrameLayout containerBottomsheet,
      @NonNull CoordinatorLayout containerLayout,
      @NonNull CoordinatorLayout containerShareContent,
      @NonNull LinearLayout containerShareDetails, @NonNull FloatingActionButton fab,
      @NonNull RecyclerView list, @NonNull ThemedSwipeRefreshLayoutWithEmptyViewFix pullRefreshList,
      @NonNull TextView textviewShareInfo) {
    this.rootView = rootView;
    this.buttonShareGotoShares = buttonShareGotoShares;
    this.containerBottomsheet = containerBottomsheet;
    this.containerLayout = containerLayout;
    this.containerShareContent = containerShareContent;
    this.containerShareDetails = containerShareDetails;
    this.fab = fab;
    this.list = list;
    this.pullRefreshList = pullRefreshList;
    this.textviewShareInfo = textviewShareInfo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudExternalShareFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudExternalShareFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout attributes be resolved against it. Attachment happens
    // separately below, so the binding always wraps the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.cloud_external_share_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudExternalShareFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one is reported by its resource name.
    int id;
    // The labeled block acts as an early exit: each failed lookup breaks to the throw with id left
    // on the missing view. Only the fully populated path reaches the constructor.
    missingId: {
      id = R.id.button_share_goto_shares;
      Button buttonShareGotoShares = ViewBindings.findChildViewById(rootView, id);
      if (buttonShareGotoShares == null) {
        break missingId;
      }

      id = R.id.container_bottomsheet;
      FrameLayout containerBottomsheet = ViewBindings.findChildViewById(rootView, id);
      if (containerBottomsheet == null) {
        break missingId;
      }

      // The root is read as containerLayout by a cast, not a lookup, since findChildViewById
      // searches below the root and would not return it.
      CoordinatorLayout containerLayout = (CoordinatorLayout) rootView;

      id = R.id.container_share_content;
      CoordinatorLayout containerShareContent = ViewBindings.findChildViewById(rootView, id);
      if (containerShareContent == null) {
        break missingId;
      }

      id = R.id.container_share_details;
      LinearLayout containerShareDetails = ViewBindings.findChildViewById(rootView, id);
      if (containerShareDetails == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      // If list were missing, id holds android.R.id.list, so getResourceName yields a name in the
      // android package rather than this module's.
      id = android.R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.pull_refresh_list;
      ThemedSwipeRefreshLayoutWithEmptyViewFix pullRefreshList = ViewBindings.findChildViewById(rootView, id);
      if (pullRefreshList == null) {
        break missingId;
      }

      id = R.id.textview_share_info;
      TextView textviewShareInfo = ViewBindings.findChildViewById(rootView, id);
      if (textviewShareInfo == null) {
        break missingId;
      }

      return new CloudExternalShareFragmentBinding((CoordinatorLayout) rootView,
          buttonShareGotoShares, containerBottomsheet, containerLayout, containerShareContent,
          containerShareDetails, fab, list, pullRefreshList, textviewShareInfo);
    }
    // getResourceName turns the numeric id into a package:type/entry string, for example one
    // ending in id/fab when the fab lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
