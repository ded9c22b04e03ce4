/*
 * View binding for the cloud_activity_accountinfo layout. It inflates the layout or takes an
 * already inflated root, then resolves five child views by id into final fields: three
 * ComposeViews, a FrameLayout and a LinearLayout. Callers use inflate or bind once and then read
 * the fields directly; bind fails fast if any of these views is absent.
 */
package com.meltarix.portal.android.onlinestorage.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltarix.portal.android.onlinestorage.module.R;

/**
 * Instances come only from bind, so every field is non-null once an instance exists.
 */
public final class CloudActivityAccountinfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView accountInfo;

  @NonNull
  public final FrameLayout dividerBelowProgressbar;

  @NonNull
  public final ComposeView storageInfo;

  @NonNull
  public final ComposeView upgradeInfo;

  @NonNull
  public final LinearLayout viewMadeInGermany;

  private CloudActivityAccountinfoBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView accountInfo, @NonNull FrameLayout dividerBelowProgressbar,
      @NonNull ComposeView storageInfo, @NonNull ComposeView upgradeInfo,
      @NonNull LinearLayout viewMadeInGermany) {
    this.rootView = rootView;
    this.accountInfo = accountInfo;
    this.dividerBelowProgressbar = dividerBelowProgressbar;
    this.storageInfo = storageInfo;
    this.upgradeInfo = upgradeInfo;
    this.viewMadeInGermany = viewMadeInGermany;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudActivityAccountinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudActivityAccountinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the returned root is the layout itself rather than the
    // parent, then adds it by hand. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.cloud_activity_accountinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, and id always holds the one being tried, so the exception names
   * the first absent view. The root is cast to LinearLayout, which throws ClassCastException if
   * the layout's root is another type.
   */
  @NonNull
  public static CloudActivityAccountinfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.accountInfo;
      ComposeView accountInfo = ViewBindings.findChildViewById(rootView, id);
      if (accountInfo == null) {
        break missingId;
      }

      id = R.id.divider_below_progressbar;
      FrameLayout dividerBelowProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (dividerBelowProgressbar == null) {
        break missingId;
      }

      id = R.id.storageInfo;
      ComposeView storageInfo = ViewBindings.findChildViewById(rootView, id);
      if (storageInfo == null) {
        break missingId;
      }

      id = R.id.upgradeInfo;
      ComposeView upgradeInfo = ViewBindings.findChildViewById(rootView, id);
      if (upgradeInfo == null) {
        break missingId;
      }

      id = R.id.view_made_in_germany;
      LinearLayout viewMadeInGermany = ViewBindings.findChildViewById(rootView, id);
      if (viewMadeInGermany == null) {
        break missingId;
      }

      return new CloudActivityAccountinfoBinding((LinearLayout) rootView, accountInfo,
          dividerBelowProgressbar, storageInfo, upgradeInfo, viewMadeInGermany);
    }
    // getResourceName turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
