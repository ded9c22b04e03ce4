/*
 * Holds typed references to the child views of the mail_list_inhouse_inbox_item layout, so a list
 * row can be filled without repeated view lookups. inflate creates the view tree and hands its
 * root to bind. bind looks up each child by id once and stores it, together with the root, in a
 * holder whose fields are final. getRoot returns that root to satisfy the ViewBinding contract.
 */
package com.meltarix.portal.android.mail.advertising.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.meltarix.portal.android.mail.advertising.R;
import com.meltarix.portal.android.mail.advertising.presentation.ui.inboxad.inhouse.DibaPGAView;
import com.meltarix.portal.mail.maillist.ui.contactview.ContactBadge;

public final class MailListInhouseInboxItemBinding implements ViewBinding {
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

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static MailListInhouseInboxItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout's own root rather than the parent,
        // which bind's ConstraintLayout cast needs. Passing the parent still lets its layout
        // params be applied to the new root.
        View root = inflater.inflate(R.layout.mail_list_inhouse_inbox_item, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        // The root is bound whether or not it was attached, so callers get the same holder in both
        // cases.
        return bind(root);
    }

    public static MailListInhouseInboxItemBinding bind(View rootView) {
        // The root cast throws ClassCastException if the layout's top element is not a
        // ConstraintLayout. findViewById returns null for an id the layout lacks, and that null is
        // stored without a check, so a missing view only fails when its field is used.
        return new MailListInhouseInboxItemBinding((ConstraintLayout) rootView,
                rootView.findViewById(R.id.contactBadge), rootView.findViewById(R.id.iconNMAImageView),
                rootView.findViewById(R.id.pgaContainer), rootView.findViewById(R.id.squarePgaImage),
                rootView.findViewById(R.id.trustedSeal), rootView.findViewById(R.id.txtAdLabel),
                rootView.findViewById(R.id.txtFrom), rootView.findViewById(R.id.txtMessage),
                rootView.findViewById(R.id.txtSubject));
    }
}
