package com.meltarix.davsync.syncframework.carddav.contacts;

import com.meltarix.davsync.syncframework.carddav.contacts.procedures.PutNickname;
import com.meltarix.davsync.syncframework.contracts.contacts.Nickname;
import com.meltarix.davsync.syncframework.model.Entity;

import ezvcard.VCard;

import org.dmfs.jems.function.Function;
import org.dmfs.jems.procedure.Procedure;

/**
 * This function provides a {@link Procedure} to set the nickname of a {@link VCard}
 */
public final class PutNicknameFunction implements Function<Entity<?>, Procedure<VCard>> {

    /**
     * The entity must be a Nickname; passing any other entity type makes this throw a
     * ClassCastException.
     */
    @Override
    public Procedure<VCard> value(Entity<?> nicknameEntity) {
        return new PutNickname((Nickname) nicknameEntity);
    }
}
