/*
 * Creates inbox ad rows backed by MailListInboxAdViewHolder. Each call inflates the compact inbox
 * item layout and passes it, with all the styling and helper arguments, straight to the holder's
 * constructor.
 */
package com.meltarix.portal.ui.maillist.view.ads;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mail.mobile.android.mail.R;
import com.squareup.picasso.Picasso;
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper;
import com.meltarix.portal.ui.MailListItemActions;
import com.meltarix.portal.ui.maillist.view.adapter.MailListInboxAdViewHolder;
import com.meltarix.portal.ui.maillist.view.adapter.MailListViewHolder;

/**
 * Holds no state, so one instance can serve any number of create calls.
 */
public class UimAdViewHolderFactory implements InboxAdViewHolderFactory {
    @Override
    public MailListViewHolder createInboxAdViewHolder(LayoutInflater inflater, ViewGroup parent, Typeface regularFont, Typeface lightFont, Picasso picasso, MailListItemActions mailListItemActions, ContactBadgeHelper contactBadgeHelper) {
        return new MailListInboxAdViewHolder(
                getInboxAdLayout(inflater, parent),
                regularFont,
                lightFont,
                picasso,
                mailListItemActions,
                contactBadgeHelper
        );
    }

    private View getInboxAdLayout(LayoutInflater inflater, ViewGroup parent) {
        // Inflates against parent only for its layout parameters; false keeps the view detached
        // until the caller adds it.
        return inflater.inflate(R.layout.mail_list_inbox_item_compact, parent, false);
    }
}
