package com.meltarix.portal.android.mail.advertising.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.meltarix.portal.android.mail.advertising.presentation.ui.inboxad.inhouse.DibaPGAView;
import com.meltarix.portal.mail.maillist.ui.contactview.ContactBadge;

/**
 * View-binding holder for one in-house inbox ad row in the mail list. Each view is assigned once
 * in the constructor and never replaced. All arguments should therefore come from the same
 * inflated layout, with rootView as its top element.
 */
public final class MailListInhouseInboxItemBinding {
    public final ConstraintLayout rootView;
    public final ContactBadge contactBadge;
    public final ImageView iconNMAImageView;
    public final LinearLayout pgaContainer;
    public final DibaPGAView squarePgaImage;
    public final ImageView trustedSeal;
    public final MaterialTextView txtAdLabel;
    public final MaterialTextView txtFrom;
    public final MaterialTextView txtMessage;
    public final MaterialTextView txtSubject;

    public MailListInhouseInboxItemBinding(ConstraintLayout rootView, ContactBadge contactBadge, ImageView iconNMAImageView, LinearLayout pgaContainer, DibaPGAView squarePgaImage, ImageView trustedSeal, MaterialTextView txtAdLabel, MaterialTextView txtFrom, MaterialTextView txtMessage, MaterialTextView txtSubject) {
        this.rootView = rootView;
        this.contactBadge = contactBadge;
        this.iconNMAImageView = iconNMAImageView;
        this.pgaContainer = pgaContainer;
        this.squarePgaImage = squarePgaImage;
        this.trustedSeal = trustedSeal;
        this.txtAdLabel = txtAdLabel;
        this.txtFrom = txtFrom;
        this.txtMessage = txtMessage;
        this.txtSubject = txtSubject;
    }
}
