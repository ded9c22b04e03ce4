package com.meltarix.davsync.syncframework.carddav.contacts;

import com.meltarix.davsync.syncframework.carddav.contacts.procedures.PutUid;
import com.meltarix.davsync.syncframework.contracts.contacts.Uid;
import com.meltarix.davsync.syncframework.model.Entity;

import ezvcard.VCard;

import org.dmfs.jems.function.Function;
import org.dmfs.jems.procedure.Procedure;

/**
 * This function provides a {@link Procedure} to set the UID of a {@link VCard}.
 */
public final class PutUidFunction implements Function<Entity<?>, Procedure<VCard>> {

    /**
     * The entity must be a Uid; passing any other entity type throws a ClassCastException.
     */
    @Override
    public Procedure<VCard> value(Entity<?> uidEntity) {
        return new PutUid((Uid) uidEntity);
    }
}
