/*
 * Sets a vCard's UID property from a contact's UID value and replaces any UID already on the card.
 */
package com.meltarix.davsync.syncframework.carddav.contacts.procedures;

import com.meltarix.davsync.syncframework.contracts.contacts.Uid;

import ezvcard.VCard;

import org.dmfs.jems.procedure.Procedure;

public final class PutUid implements Procedure<VCard> {

    public final Uid uid;


    public PutUid(Uid uid) {
        this.uid = uid;
    }


    @Override
    public final void process(final VCard vCard) {
        vCard.setUid(new ezvcard.property.Uid(uid.uid()));
    }
}
