/*
 * Builds Facebook-backed inbox ad rows for the mail list. The ad manager given at construction is
 * stored and passed to every holder this factory creates, together with a freshly inflated compact
 * layout and the regular and light typefaces.
 */
package com.meltarix.portal.ui.maillist.view.ads;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mail.mobile.android.mail.R;
import com.squareup.picasso.Picasso;
import com.meltarix.portal.ads.inboxad.CustomFacebookAdManager;
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper;
import com.meltarix.portal.ui.MailListItemActions;
import com.meltarix.portal.ui.maillist.view.adapter.FacebookInboxAdViewHolder;
import com.meltarix.portal.ui.maillist.view.adapter.MailListViewHolder;

public class FacebookViewHolderFactory implements InboxAdViewHolderFactory {
    /**
     * Shared by all holders from this instance, so every row it creates uses the same manager.
     */
    private CustomFacebookAdManager nativeAdsManager;

    public FacebookViewHolderFactory(CustomFacebookAdManager nativeAdsManager) {
        this.nativeAdsManager = nativeAdsManager;
    }

    @Override
    public MailListViewHolder createInboxAdViewHolder(LayoutInflater inflater, ViewGroup parent, Typeface regularFont, Typeface lightFont, Picasso picasso, MailListItemActions mailListItemActions, ContactBadgeHelper contactBadgeHelper) {
        return new FacebookInboxAdViewHolder.Builder()
                .itemView(getInboxAdLayout(inflater, parent))
                .nativeAdsManager(nativeAdsManager)
                .regularTypeface(regularFont)
                .lightTypeface(lightFont)
                .build();
    }

    private View getInboxAdLayout(LayoutInflater inflater, ViewGroup parent) {
        // Passing false makes parent supply layout parameters without adding the view to it, which
        // leaves attaching the view to the caller.
        return inflater.inflate(R.layout.mail_list_fb_item_compact, parent, false);
    }
}
