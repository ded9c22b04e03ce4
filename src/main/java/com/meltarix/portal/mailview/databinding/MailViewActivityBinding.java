/*
 * Binds the mail_view_activity layout, a LinearLayout holding a ViewPager and a MaterialToolbar,
 * so both can be reached through typed fields. The one-argument inflate uses no parent, and the
 * three-argument one may attach the root. Both end in bind, which checks the pager and then the
 * toolbar.
 */
package com.meltarix.portal.mailview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.MaterialToolbar;
import com.meltarix.portal.mailview.R;

public final class MailViewActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager mailFragmentPager;

  @NonNull
  public final MaterialToolbar toolbar;

  private MailViewActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager mailFragmentPager, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.mailFragmentPager = mailFragmentPager;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MailViewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MailViewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mail_view_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MailViewActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource ID.
    int id;
    missingId: {
      // The pager is checked before the toolbar, so if both are missing the exception names
      // mail_fragment_pager.
      id = R.id.mail_fragment_pager;
      ViewPager mailFragmentPager = ViewBindings.findChildViewById(rootView, id);
      if (mailFragmentPager == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException for any other root type.
      return new MailViewActivityBinding((LinearLayout) rootView, mailFragmentPager, toolbar);
    }
    // Reached only through a break, with id still holding the ID whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
