/*
 * Shows one native ad as a row of the mail list, in the slot of a MailListMailItem. On bind, the
 * holder first asks the ad manager for an ad already stored under the item's subject. If there is
 * none, it takes the manager's next ad and writes that ad's id onto the mail row through
 * MailProviderClient on a computation thread. A found ad fills the headline, body and
 * call-to-action views, gets an AdChoices view and a logging listener, and is then registered for
 * interaction on the row; with no ad the row collapses to zero height. Instances come only from
 * the Builder, which refuses to build while any of its four inputs is null.
 */
package com.meltarix.portal.ui.maillist.view.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.mail.mobile.android.mail.R;
import com.meltarix.portal.ads.inboxad.CustomFacebookAdManager;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.ui.contactview.ContactBadgeAnimationDetails;
import com.meltarix.portal.mail.maillist.data.MailListMailItem;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;

import timber.log.Timber;

/**
 * This ViewHolder displays Ads from the {@link com.meltarix.portal.ads.inboxad.CustomFacebookAdManager}.
 */
public class FacebookInboxAdViewHolder extends MailListViewHolder {

    /**
     * These view fields are filled by ButterKnife.bind in the constructor through
     * FacebookInboxAdViewHolder_ViewBinding, and are null again after that binding's unbind.
     */
    @BindView(R.id.icon_logo) AdIconView adIconView;
    @BindView(R.id.ad_choices_container) FrameLayout adChoicesContainer;
    @BindView(R.id.root_view)  ConstraintLayout rootView;
    @BindView(R.id.txt_from) TextView adTitle;
    @BindView(R.id.txt_subject) TextView adText;
    @BindView(R.id.call_to_action) Button adCallToActionButton;

    private final Context context;
    private final CustomFacebookAdManager nativeAdsManager;

    private Typeface regularTypeface;
    private Typeface lightTypeface;
    /**
     * Row height in pixels, read once from mail_list_compact_item_height; loadNativeAd writes it
     * back on every shown ad because a no-ad bind sets the same recycled row to height 0.
     */
    private final int itemHeight;

    /**
     * Default constructor.
     *
     * @param view               of the item view.
     * @param nativeAdsManager   manages the {@link com.facebook.ads.NativeAd}s.
     * @param regularTypeface    the regular {@link Typeface}.
     * @param lightTypeface the light {@link Typeface}.
     */
    private FacebookInboxAdViewHolder(final View view,
                                      final CustomFacebookAdManager nativeAdsManager,
                                      final Typeface regularTypeface,
                                      final Typeface lightTypeface) {
        super(view);
        this.context = view.getContext();
        this.nativeAdsManager = nativeAdsManager;
        this.regularTypeface = regularTypeface;
        this.lightTypeface = lightTypeface;
        this.itemHeight = context.getResources().getDimensionPixelSize(R.dimen.mail_list_compact_item_height);

        // Fills the @BindView fields; none of them may be touched before this call, and bind only
        // runs after construction.
        ButterKnife.bind(this, view);
        Timber.d("FacebookInboxAdViewHolder constructor");
    }

    /**
     * Returns the ad for this row, or null when the manager holds nothing under the item's subject
     * and the next ad is missing or has a null id.
     */
    @Nullable
    private NativeAd getNativeAd(@NonNull final MailListMailItem item) {
        //check if we already saved an AdId for particular MailListMailItem
        NativeAd nativeAdBasedOnMailUid = nativeAdsManager.getNativeAd(item.getSubject());
        if (nativeAdBasedOnMailUid != null){
            Timber.d("found an existing ad");
        } else {
            Timber.d("nativeAdBasedOnMailUid == null lets get the next ad");
            //if not already checkout the new ad
            nativeAdBasedOnMailUid = getNextNativeAd(item);
        }
        return nativeAdBasedOnMailUid;
    }

    /**
     * An ad whose id is null is turned into a null result and nothing is written, so the row will
     * collapse just as when the manager returns no ad at all.
     */
    private NativeAd getNextNativeAd(@NonNull final MailListMailItem item) {
        NativeAd nextNativeAd = nativeAdsManager.nextNativeAd();
        if(nextNativeAd != null && nextNativeAd.getId() != null) {
            //associate AdId with MailListMailItem so we can get the right ad when scrolling up and down the list
            saveNewAdIdToDatabase(item, nextNativeAd.getId());
        } else {
            Timber.d("did not get nextAd");
            nextNativeAd = null;
        }
        return nextNativeAd;
    }

    private void saveNewAdIdToDatabase(@NonNull final MailListMailItem item,
                                       @NonNull final String id) {
        Timber.d("lets save some adId %s to db", id);
        // updateMailNmaId runs on a computation thread (subscribeOn), and its row count is logged
        // on the main thread. Errors go to LogErrorAction, so a failed write never reaches bind.
        // The caller gets the ad back before this write has finished.
        Observable.fromCallable(() -> new MailProviderClient(context).updateMailNmaId(item.getId(), id))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.computation())
                .subscribe(integer -> Timber.d("Success db update %d", integer), new RxCommandExecutor.LogErrorAction(this));
    }

    /**
     * The order matters: unregisterView detaches the ad from any view it was registered on
     * earlier, the views are filled, and registration on this row comes last.
     */
    private void loadNativeAd(@NonNull final MailListMailItem item,
                              @NonNull final NativeAd ad) {
        // Restores the height because this recycled row may have been set to 0 by an earlier bind
        // that found no ad.
        rootView.getLayoutParams().height = itemHeight;
        ad.unregisterView();

        adTitle.setText(ad.getAdHeadline());
        adText.setText(ad.getAdBodyText());
        adCallToActionButton.setText(ad.getAdCallToAction());

        addAdChoicesView(ad);
        decorateMessage(item.isUnread());
        addLoggingAdListener(ad);

        // The root view is the ad's container, adIconView shows its icon, and the clickable list
        // holds only the call-to-action button.
        ad.registerViewForInteraction(rootView, adIconView, Collections.singletonList(adCallToActionButton));
    }

    /**
     * Both branches set the typeface of both text views and the body colour, so a recycled row
     * never keeps the styling of the other read state. Unread gives bold regular with the unread
     * subject colour; read gives normal light with the read colour.
     */
    private void decorateMessage(final boolean mailIsUnread) {
        if(mailIsUnread) {
            adTitle.setTypeface(regularTypeface, Typeface.BOLD);
            adText.setTypeface(regularTypeface, Typeface.BOLD);
            adText.setTextColor(context.getResources().getColor(R.color.mailUnreadSubjectColor));
        } else {
            adTitle.setTypeface(lightTypeface, Typeface.NORMAL);
            adText.setTypeface(lightTypeface, Typeface.NORMAL);
            adText.setTextColor(context.getResources().getColor(R.color.mailReadSubjectColor));
        }
    }

    private void addAdChoicesView(@NonNull final NativeAd ad) {
        //show advertising info
        adChoicesContainer.removeAllViews();
        AdChoicesView adChoicesView = new AdChoicesView(context, ad, true);
        adChoicesContainer.addView(adChoicesView);
    }

    /**
     * Replaces the ad's listener with one that only logs SDK callbacks and changes no view state.
     */
    private void addLoggingAdListener(@NonNull final NativeAd ad) {
        ad.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                Timber.d("onMediaDownloaded");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Timber.d("onError %s %s", adError.getErrorMessage(), adError.getErrorCode());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Timber.d("onAdLoaded");
            }

            @Override
            public void onAdClicked(Ad ad) {
                Timber.d("onAdClicked");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Timber.d("onLoggingImpression");
            }
        });
    }

    /**
     * Bind the item to the view.
     *
     * @param item the {@link MailListMailItem} to bind.
     */
    @Override
    public void bind(@NonNull final MailListMailItem item,
              @NonNull final MailListAdapterFolderUpdate folderUpdate,
              @NonNull final ContactBadgeAnimationDetails contactBadgeAnimationDetails) {
        // folderUpdate and contactBadgeAnimationDetails are not used by this holder.
        NativeAd nativeAd = getNativeAd(item);
        if(nativeAd != null) {
            loadNativeAd(item, nativeAd);
            Timber.d("Lets show some Facebook ad:  %s  isUnread: %b %s", nativeAd.getAdHeadline(), item.isUnread(), nativeAd.getId());
        } else {
            Timber.d("Facebook no ads :( ");
            // With no ad, any stale AdChoices view is removed and the row gets height 0; the text
            // views keep older content, which the zero height hides.
            adChoicesContainer.removeAllViews();
            rootView.getLayoutParams().height = 0;
        }
    }

    /**
     * Collects the four inputs the private constructor needs; build throws
     * IllegalArgumentException while any of them is null, including a setter that was never
     * called.
     */
    public static class Builder {
        private View itemView;
        private CustomFacebookAdManager nativeAdsManager;
        private Typeface regularTypeface;
        private Typeface lightTypeface;

        public Builder() {
        }

        public Builder itemView(@NonNull final View view) {
            this.itemView = view;
            return this;
        }

        public Builder nativeAdsManager(@NonNull final CustomFacebookAdManager nativeAdsManager) {
            this.nativeAdsManager = nativeAdsManager;
            return this;
        }

        public Builder regularTypeface(@NonNull final Typeface regularTypeface) {
            this.regularTypeface = regularTypeface;
            return this;
        }

        public Builder lightTypeface(@NonNull final Typeface lightTypeface) {
            this.lightTypeface = lightTypeface;
            return this;
        }

        public FacebookInboxAdViewHolder build() {
            if (!isBuilderValid()) {
                throw new IllegalArgumentException("Not all fields are set correctly.");
            }

            return new FacebookInboxAdViewHolder(
                    itemView,
                    nativeAdsManager,
                    regularTypeface,
                    lightTypeface);
        }

        private boolean isBuilderValid() {
            boolean valid = true;
            // Each line can only switch valid to false, so a single null among the four makes the
            // result false. For example, itemView set but nativeAdsManager unset gives false, and
            // build throws.
            valid = itemView == null ? false : valid;
            valid = nativeAdsManager == null ? false : valid;
            valid = regularTypeface == null ? false : valid;
            valid = lightTypeface == null ? false : valid;
            return valid;
        }
    }
}
