/*
 * Sets a vCard's nickname from a contact nickname; setNickname replaces any nickname already on
 * the card rather than adding another.
 */
package com.meltarix.davsync.syncframework.carddav.contacts.procedures;

import com.meltarix.davsync.syncframework.contracts.contacts.Nickname;

import ezvcard.VCard;

import org.dmfs.jems.procedure.Procedure;

public final class PutNickname implements Procedure<VCard> {

    public final Nickname nickname;


    public PutNickname(Nickname nickname) {
        this.nickname = nickname;
    }


    @Override
    public final void process(final VCard vCard) {
        vCard.setNickname(nickname.nickname());
    }
}
