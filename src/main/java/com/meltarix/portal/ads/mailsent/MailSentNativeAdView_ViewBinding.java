/*
 * Connects each @BindView field of MailSentNativeAdView to the child view with the matching id,
 * and clears those fields again on unbind. One instance holds its target until unbind runs.
 */
package com.meltarix.portal.ads.mailsent;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.ads.MediaView;
import com.mail.mobile.android.mail.R;

public class MailSentNativeAdView_ViewBinding implements Unbinder {
  private MailSentNativeAdView target;

  public MailSentNativeAdView_ViewBinding(MailSentNativeAdView target) {
    // With no separate source, the target itself is searched, which fits a view that inflated its
    // layout into itself.
    this(target, target);
  }

  public MailSentNativeAdView_ViewBinding(MailSentNativeAdView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name goes into that error message.
    target.nativeAdIcon = Utils.findRequiredViewAsType(source, R.id.native_ad_icon, "field 'nativeAdIcon'", ImageView.class);
    target.nativeAdTitle = Utils.findRequiredViewAsType(source, R.id.native_ad_title, "field 'nativeAdTitle'", TextView.class);
    target.nativeAdMedia = Utils.findRequiredViewAsType(source, R.id.native_ad_media, "field 'nativeAdMedia'", MediaView.class);
    target.nativeAdSocialContext = Utils.findRequiredViewAsType(source, R.id.native_ad_social_context, "field 'nativeAdSocialContext'", TextView.class);
    target.nativeAdBody = Utils.findRequiredViewAsType(source, R.id.native_ad_body, "field 'nativeAdBody'", TextView.class);
    target.nativeAdCallToAction = Utils.findRequiredViewAsType(source, R.id.native_ad_call_to_action, "field 'nativeAdCallToAction'", Button.class);
    target.adChoicesContainer = Utils.findRequiredViewAsType(source, R.id.ad_choices_container, "field 'adChoicesContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MailSentNativeAdView target = this.target;
    // A second unbind on the same binding throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the target's references to its child views.
    target.nativeAdIcon = null;
    target.nativeAdTitle = null;
    target.nativeAdMedia = null;
    target.nativeAdSocialContext = null;
    target.nativeAdBody = null;
    target.nativeAdCallToAction = null;
    target.adChoicesContainer = null;
  }
}
