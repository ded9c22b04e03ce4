/*
 * View binding for cloud_activity_imagebrowser. It holds the FrameLayout root, the delete and
 * share ImageButtons, the bottom bar CoordinatorLayout with its icon LinearLayout, and the
 * MediaViewPager. bind looks up the five children in a fixed order and fails with the name of the
 * first one that is missing. imageBrowserRoot is the root itself.
 */
package com.meltarix.portal.android.onlinestorage.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaViewPager;
import com.meltarix.portal.android.onlinestorage.module.R;

/**
 * Created only by bind, so every field is non-null for a live instance.
 */
public final class CloudActivityImagebrowserBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton cloudButtonDelete;

  @NonNull
  public final ImageButton cloudButtonShare;

  @NonNull
  public final CoordinatorLayout cloudImageBrowserBottomBar;

  @NonNull
  public final LinearLayout cloudImageBrowserBottomBarIcons;

  /**
   * The same object as rootView, taken without a lookup.
   */
  @NonNull
  public final FrameLayout imageBrowserRoot;

  @NonNull
  public final MediaViewPager imagePager;

  private CloudActivityImagebrowserBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton cloudButtonDelete, @NonNull ImageButton cloudButtonShare,
      @NonNull CoordinatorLayout cloudImageBrowserBottomBar,
      @NonNull LinearLayout cloudImageBrowserBottomBarIcons,
      @NonNull FrameLayout imageBrowserRoot, @NonNull MediaViewPager imagePager) {
    this.rootView = rootView;
    this.cloudButtonDelete = cloudButtonDelete;
    this.cloudButtonShare = cloudButtonShare;
    this.cloudImageBrowserBottomBar = cloudImageBrowserBottomBar;
    this.cloudImageBrowserBottomBarIcons = cloudImageBrowserBottomBarIcons;
    this.imageBrowserRoot = imageBrowserRoot;
    this.imagePager = imagePager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudActivityImagebrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudActivityImagebrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view by hand, so the binding's root is the
    // layout root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.cloud_activity_imagebrowser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to FrameLayout twice, once for imageBrowserRoot and once for rootView, so a
   * layout with another root type throws ClassCastException.
   */
  @NonNull
  public static CloudActivityImagebrowserBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cloud_button_delete;
      ImageButton cloudButtonDelete = ViewBindings.findChildViewById(rootView, id);
      if (cloudButtonDelete == null) {
        break missingId;
      }

      id = R.id.cloud_button_share;
      ImageButton cloudButtonShare = ViewBindings.findChildViewById(rootView, id);
      if (cloudButtonShare == null) {
        break missingId;
      }

      id = R.id.cloud_image_browser_bottom_bar;
      CoordinatorLayout cloudImageBrowserBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (cloudImageBrowserBottomBar == null) {
        break missingId;
      }

      id = R.id.cloud_image_browser_bottom_bar_icons;
      LinearLayout cloudImageBrowserBottomBarIcons = ViewBindings.findChildViewById(rootView, id);
      if (cloudImageBrowserBottomBarIcons == null) {
        break missingId;
      }

      // Placed between the lookups without touching id, so a missing pager is still reported as
      // image_pager.
      FrameLayout imageBrowserRoot = (FrameLayout) rootView;

      id = R.id.image_pager;
      MediaViewPager imagePager = ViewBindings.findChildViewById(rootView, id);
      if (imagePager == null) {
        break missingId;
      }

      return new CloudActivityImagebrowserBinding((FrameLayout) rootView, cloudButtonDelete,
          cloudButtonShare, cloudImageBrowserBottomBar, cloudImageBrowserBottomBarIcons,
          imageBrowserRoot, imagePager);
    }
    // id holds the lookup that failed, which getResourceName turns into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
