/*
 * Binds the views of the cloud_fragment_navigation_drawer layout into one object whose public
 * fields give typed access to the drawer's menu items, storage-usage widgets, logo, account picker
 * and containers. Callers either inflate the layout through one of the two inflate methods, which
 * both end in bind, or pass bind a view they already hold. bind resolves every required child by
 * ID before the private constructor runs. An instance is therefore only created with all fields
 * set, and a missing view instead ends in a NullPointerException naming that ID. Every reference
 * is final and set once.
 */
package com.meltarix.portal.android.onlinestorage.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.widget.DrawerMenuItem;

/**
 * Holds one typed reference per required view of the drawer layout; the class has no behaviour
 * beyond looking those views up and returning the root.
 */
public final class CloudFragmentNavigationDrawerBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind sets it and drawerRoot to the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A Compose host embedded in the classic view tree, so the account picker's content is set
   * through Compose rather than through child views.
   */
  @NonNull
  public final ComposeView accountPicker;

  @NonNull
  public final DrawerMenuItem drawerItemAbout;

  @NonNull
  public final DrawerMenuItem drawerItemAutoupload;

  @NonNull
  public final LinearLayout drawerItemContainer;

  @NonNull
  public final DrawerMenuItem drawerItemHelpAndFeedback;

  @NonNull
  public final DrawerMenuItem drawerItemPhotos;

  @NonNull
  public final DrawerMenuItem drawerItemRoot;

  @NonNull
  public final DrawerMenuItem drawerItemSettings;

  @NonNull
  public final DrawerMenuItem drawerItemShares;

  @NonNull
  public final DrawerMenuItem drawerItemTrash;

  /**
   * Despite the item-like name, this is a plain RelativeLayout, not a DrawerMenuItem like the
   * entries above.
   */
  @NonNull
  public final RelativeLayout drawerLockApp;

  @NonNull
  public final ImageView drawerLogo;

  @NonNull
  public final MaterialTextView drawerLogoText;

  @NonNull
  public final ProgressBar drawerProgressbarSpaceused;

  @NonNull
  public final RelativeLayout drawerRoot;

  @NonNull
  public final ScrollView drawerScrollview;

  @NonNull
  public final FrameLayout drawerScrollviewContainer;

  @NonNull
  public final LinearLayout drawerStorageleftContainer;

  @NonNull
  public final TextView drawerTextStorageAvailable;

  @NonNull
  public final TextView drawerTextStorageTotal;

  @NonNull
  public final FrameLayout iapAdBanner;

  @NonNull
  public final LinearLayout notSupportedViewDrawer;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  private CloudFragmentNavigationDrawerBinding(@NonNull RelativeLayout rootView,
      @NonNull ComposeView accountPicker, @NonNull DrawerMenuItem drawerItemAbout,
      @NonNull DrawerMenuItem drawerItemAutoupload, @NonNull LinearLayout drawerItemContainer,
      @NonNull DrawerMenuItem drawerItemHelpAndFeedback,
      @NonNull DrawerMenuItem drawerItemPhotos, @NonNull DrawerMenuItem drawerItemRoot,
      @NonNull DrawerMenuItem drawerItemSettings, @NonNull DrawerMenuItem drawerItemShares,
      @NonNull DrawerMenuItem drawerItemTrash, @NonNull RelativeLayout drawerLockApp,
      @NonNull ImageView drawerLogo, @NonNull MaterialTextView drawerLogoText,
      @NonNull ProgressBar drawerProgressbarSpaceused, @NonNull RelativeLayout drawerRoot,
      @NonNull ScrollView drawerScrollview, @NonNull FrameLayout drawerScrollviewContainer,
      @NonNull LinearLayout drawerStorageleftContainer,
      @NonNull TextView drawerTextStorageAvailable, @NonNull TextView drawerTextStorageTotal,
      @NonNull FrameLayout iapAdBanner, @NonNull LinearLayout notSupportedViewDrawer,
      @NonNull ConstraintLayout toolbarContainer) {
    this.rootView = rootView;
    this.accountPicker = accountPicker;
    this.drawerItemAbout = drawerItemAbout;
    this.drawerItemAutoupload = drawerItemAutoupload;
    this.drawerItemContainer = drawerItemContainer;
    this.drawerItemHelpAndFeedback = drawerItemHelpAndFeedback;
    this.drawerItemPhotos = drawerItemPhotos;
    this.drawerItemRoot = drawerItemRoot;
    this.drawerItemSettings = drawerItemSettings;
    this.drawerItemShares = drawerItemShares;
    this.drawerItemTrash = drawerItemTrash;
    this.drawerLockApp = drawerLockApp;
    this.drawerLogo = drawerLogo;
    this.drawerLogoText = drawerLogoText;
    this.drawerProgressbarSpaceused = drawerProgressbarSpaceused;
    this.drawerRoot = drawerRoot;
    this.drawerScrollview = drawerScrollview;
    this.drawerScrollviewContainer = drawerScrollviewContainer;
    this.drawerStorageleftContainer = drawerStorageleftContainer;
    this.drawerTextStorageAvailable = drawerTextStorageAvailable;
    this.drawerTextStorageTotal = drawerTextStorageTotal;
    this.iapAdBanner = iapAdBanner;
    this.notSupportedViewDrawer = notSupportedViewDrawer;
    this.toolbarContainer = toolbarContainer;
  }

  /**
   * Narrows the View return type of ViewBinding to RelativeLayout, so callers get the concrete
   * root type without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudFragmentNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root gets no layout params from a parent and
    // is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudFragmentNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent is still passed so the inflater can build the
    // root's layout params from it, and attaching is done separately below.
    View root = inflater.inflate(R.layout.cloud_fragment_navigation_drawer, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws a
      // NullPointerException. The view is added before bind runs, so if bind then throws, the view
      // stays attached to the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudFragmentNavigationDrawerBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // just failed, which the code after the block reports.
    int id;
    // Each failed lookup breaks out of this block; the block only completes normally through the
    // return at its end, so reaching the code after it always means a view was missing.
    missingId: {
      // The lookups run in this fixed order and stop at the first miss, so when several views are
      // absent only the first one in this order is reported.
      id = R.id.account_picker;
      ComposeView accountPicker = ViewBindings.findChildViewById(rootView, id);
      if (accountPicker == null) {
        break missingId;
      }

      id = R.id.drawer_item_about;
      DrawerMenuItem drawerItemAbout = ViewBindings.findChildViewById(rootView, id);
      if (drawerItemAbout == null) {
        break missingId;
      }

      id = R.id.drawer_item_autoupload;
      DrawerMenuItem drawerItemAutoupload = ViewBindings.findChildViewById(rootView, id);
      if (drawerItemAutoupload == null) {
        break missingId;
      }

      id = R.id.drawer_item_container;
      LinearLayout drawerItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (drawerItemContainer == null) {
        break missingId;
      }

      id = R.id.drawer_item_help_and_feedback;
      DrawerMenuItem drawerItemHelpAndFeedback = ViewBindings.findChildViewById(rootView, id);
      if (drawerItemHelpAndFeedback == null) {
        break missingId;
      }

      id = R.id.drawer_item_photos;
      DrawerMenuItem drawerItemPhotos = ViewBindings.findChildViewById(rootView, id);
      if (drawerItemPhotos == null) {
        break missingId;
      }

      id = R.id.drawer_item_root;
      DrawerMenuItem drawerItemRoot = ViewBindings.findChildViewById(rootView, id);
      if (drawerItemRoot == null) {
        break missingId;
      }

      id = R.id.drawer_item_settings;
      DrawerMenuItem drawerItemSettings = ViewBindings.findChildViewById(rootView, id);
      if (drawerItemSettings == null) {
        break missingId;
      }

      id = R.id.drawer_item_shares;
      DrawerMenuItem drawerItemShares = ViewBindings.findChildViewById(rootView, id);
      if (drawerItemShares == null) {
        break missingId;
      }

      id = R.id.drawer_item_trash;
      DrawerMenuItem drawerItemTrash = ViewBindings.findChildViewById(rootView, id);
      if (drawerItemTrash == null) {
        break missingId;
      }

      id = R.id.drawer_lock_app;
      RelativeLayout drawerLockApp = ViewBindings.findChildViewById(rootView, id);
      if (drawerLockApp == null) {
        break missingId;
      }

      id = R.id.drawer_logo;
      ImageView drawerLogo = ViewBindings.findChildViewById(rootView, id);
      if (drawerLogo == null) {
        break missingId;
      }

      id = R.id.drawer_logo_text;
      MaterialTextView drawerLogoText = ViewBindings.findChildViewById(rootView, id);
      if (drawerLogoText == null) {
        break missingId;
      }

      id = R.id.drawer_progressbar_spaceused;
      ProgressBar drawerProgressbarSpaceused = ViewBindings.findChildViewById(rootView, id);
      if (drawerProgressbarSpaceused == null) {
        break missingId;
      }

      // No lookup here: the child search only looks below the root, so the root itself is taken as
      // drawerRoot. If the root is not a RelativeLayout, this cast throws ClassCastException
      // instead of the missing-view exception.
      RelativeLayout drawerRoot = (RelativeLayout) rootView;

      id = R.id.drawer_scrollview;
      ScrollView drawerScrollview = ViewBindings.findChildViewById(rootView, id);
      if (drawerScrollview == null) {
        break missingId;
      }

      id = R.id.drawer_scrollview_container;
      FrameLayout drawerScrollviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (drawerScrollviewContainer == null) {
        break missingId;
      }

      id = R.id.drawer_storageleft_container;
      LinearLayout drawerStorageleftContainer = ViewBindings.findChildViewById(rootView, id);
      if (drawerStorageleftContainer == null) {
        break missingId;
      }

      id = R.id.drawer_text_storage_available;
      TextView drawerTextStorageAvailable = ViewBindings.findChildViewById(rootView, id);
      if (drawerTextStorageAvailable == null) {
        break missingId;
      }

      id = R.id.drawer_text_storage_total;
      TextView drawerTextStorageTotal = ViewBindings.findChildViewById(rootView, id);
      if (drawerTextStorageTotal == null) {
        break missingId;
      }

      id = R.id.iap_ad_banner;
      FrameLayout iapAdBanner = ViewBindings.findChildViewById(rootView, id);
      if (iapAdBanner == null) {
        break missingId;
      }

      id = R.id.not_supported_view_drawer;
      LinearLayout notSupportedViewDrawer = ViewBindings.findChildViewById(rootView, id);
      if (notSupportedViewDrawer == null) {
        break missingId;
      }

      // Last required lookup; passing it means every field argument below is non-null.
      id = R.id.toolbar_container;
      ConstraintLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      // rootView is cast again and passed both as the private root and as drawerRoot, so both
      // refer to one object.
      return new CloudFragmentNavigationDrawerBinding((RelativeLayout) rootView, accountPicker,
          drawerItemAbout, drawerItemAutoupload, drawerItemContainer, drawerItemHelpAndFeedback,
          drawerItemPhotos, drawerItemRoot, drawerItemSettings, drawerItemShares, drawerItemTrash,
          drawerLockApp, drawerLogo, drawerLogoText, drawerProgressbarSpaceused, drawerRoot,
          drawerScrollview, drawerScrollviewContainer, drawerStorageleftContainer,
          drawerTextStorageAvailable, drawerTextStorageTotal, iapAdBanner, notSupportedViewDrawer,
          toolbarContainer);
    }
    // Example: if drawer_logo is absent, id still holds R.id.drawer_logo, getResourceName returns
    // a name of the form package:id/drawer_logo, and the message becomes "Missing required view
    // with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see this exception at bind time rather than a null field later on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
