/*
 * Replaces a vCard's organization and title with a contact's company and job title, and treats
 * empty strings as absent.
 */
package com.meltarix.davsync.syncframework.carddav.contacts.procedures;

import android.text.TextUtils;

import com.meltarix.davsync.syncframework.contracts.contacts.Organization;

import ezvcard.VCard;
import ezvcard.property.Title;

import org.dmfs.jems.procedure.Procedure;

public final class PutOrganization implements Procedure<VCard> {

    public final Organization organization;


    public PutOrganization(Organization organization) {
        this.organization = organization;
    }


    @Override
    public final void process(final VCard vCard) {
        final String company = organization.company();
        // This local variable shadows the field, so the title below must be read through
        // this.organization; an empty company becomes null, which clears the organization.
        final String organization = (TextUtils.isEmpty(company) ? null : company);
        vCard.setOrganization(organization);
        // Titles are removed in both branches, so the card ends with at most the one title set
        // here.
        boolean shouldAddTitle = !TextUtils.isEmpty(this.organization.title());
        if (shouldAddTitle) {
            vCard.removeProperties(Title.class);
            vCard.addTitle(this.organization.title());
        } else {
            vCard.removeProperties(Title.class);
        }
    }
}
