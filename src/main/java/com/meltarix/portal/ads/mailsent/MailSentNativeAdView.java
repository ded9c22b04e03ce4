/*
 * Lays out a Facebook native ad. The constructor inflates the ad layout into this LinearLayout and
 * binds its child views. display then fills those views from a loaded NativeAd and registers the
 * clickable parts with the SDK.
 */
package com.meltarix.portal.ads.mailsent;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.mail.mobile.android.mail.R;

import java.util.ArrayList;
import java.util.List;

public class MailSentNativeAdView extends LinearLayout {

    @BindView(R.id.native_ad_icon)
    ImageView nativeAdIcon;

    @BindView(R.id.native_ad_title)
    TextView nativeAdTitle;

    @BindView(R.id.native_ad_media)
    MediaView nativeAdMedia;

    @BindView(R.id.native_ad_social_context)
    TextView nativeAdSocialContext;

    @BindView(R.id.native_ad_body)
    TextView nativeAdBody;

    @BindView(R.id.native_ad_call_to_action)
    Button nativeAdCallToAction;

    @BindView(R.id.ad_choices_container)
    LinearLayout adChoicesContainer;

    public MailSentNativeAdView(Context context) {
        super(context);
        init(context);
    }

    public MailSentNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Both constructors go through here, so the bound fields are set before display can be called.
     */
    private void init(Context context) {
        inflate(context, R.layout.facebook_mail_sent_native_ad, this);
        ButterKnife.bind(this);
    }

    public void display(View rootView, NativeAd nativeAd) {
        // Unregistering first lets the same ad be registered again below without an earlier
        // registration still attached.
        nativeAd.unregisterView();
        nativeAdTitle.setText(nativeAd.getAdTitle());
        nativeAdBody.setText(nativeAd.getAdBody());
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        NativeAd.downloadAndDisplayImage(nativeAd.getAdIcon(), this.nativeAdIcon);
        this.nativeAdMedia.setNativeAd(nativeAd);

        // A new AdChoicesView is appended on every call, so calling display twice on one instance
        // adds a second one.
        AdChoicesView adChoicesView = new AdChoicesView(rootView.getContext(), nativeAd, true);
        this.adChoicesContainer.addView(adChoicesView);

        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Only the title and the call-to-action button respond to clicks. rootView is the view
        // tracked for interaction, and FacebookAdNetwork passes the whole container as rootView.
        nativeAd.registerViewForInteraction(rootView, clickableViews);
    }
}
