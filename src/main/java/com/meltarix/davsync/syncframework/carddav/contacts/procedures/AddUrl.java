/*
 * Appends the URL's URI to a vCard as a URL property in ASCII form, alongside any URLs the card
 * already has rather than replacing them.
 */
package com.meltarix.davsync.syncframework.carddav.contacts.procedures;

import com.meltarix.davsync.syncframework.contracts.contacts.Url;

import ezvcard.VCard;

import java.net.URI;

import org.dmfs.jems.procedure.Procedure;

public final class AddUrl implements Procedure<VCard> {

    public final Url url;


    public AddUrl(Url url) {
        this.url = url;
    }


    @Override
    public final void process(final VCard vCard) {
        URI url = this.url.uri();
        // A null URI adds nothing to the card.
        if (url != null) {
            vCard.addUrl(url.toASCIIString());
        }
    }
}
