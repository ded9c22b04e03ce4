/*
 * Binds the views of the cloud_fragment_onboarding layout, with its two buttons, the page
 * ViewPager and the indicator container, into final public fields. Both inflate methods inflate
 * the layout and then hand the root to bind. bind checks each required child by ID and either
 * builds the binding or throws a NullPointerException naming the first missing ID.
 */
package com.meltarix.portal.android.onlinestorage.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.meltarix.portal.android.onlinestorage.module.R;

public final class CloudFragmentOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ViewPager cloudViewpager;

  @NonNull
  public final LinearLayout viewgroupIndicator;

  /**
   * Only bind calls this, after confirming all four views exist.
   */
  private CloudFragmentOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnLogin, @NonNull Button btnNext, @NonNull ViewPager cloudViewpager,
      @NonNull LinearLayout viewgroupIndicator) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnNext = btnNext;
    this.cloudViewpager = cloudViewpager;
    this.viewgroupIndicator = viewgroupIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudFragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudFragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; when attachToParent is true, parent must be non-null, and
    // the root is added before bind can fail.
    View root = inflater.inflate(R.layout.cloud_fragment_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudFragmentOnboardingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null, leaving id set to the missing view's ID for the message
    // below.
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cloud_viewpager;
      ViewPager cloudViewpager = ViewBindings.findChildViewById(rootView, id);
      if (cloudViewpager == null) {
        break missingId;
      }

      id = R.id.viewgroup_indicator;
      LinearLayout viewgroupIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewgroupIndicator == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of any other type throws ClassCastException
      // here after all four lookups have passed.
      return new CloudFragmentOnboardingBinding((ConstraintLayout) rootView, btnLogin, btnNext,
          cloudViewpager, viewgroupIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
