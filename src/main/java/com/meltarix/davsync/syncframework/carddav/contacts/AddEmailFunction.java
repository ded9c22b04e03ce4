package com.meltarix.davsync.syncframework.carddav.contacts;

import com.meltarix.davsync.syncframework.carddav.contacts.procedures.AddEmail;
import com.meltarix.davsync.syncframework.contracts.contacts.Email;
import com.meltarix.davsync.syncframework.model.Entity;

import ezvcard.VCard;

import org.dmfs.jems.function.Function;
import org.dmfs.jems.procedure.Procedure;

/**
 * This function provides a {@link Procedure} to add the {@link Email} to a {@link VCard}
 */
public final class AddEmailFunction implements Function<Entity<?>, Procedure<VCard>> {

    /**
     * The entity must be an Email; passing any other entity type throws a ClassCastException.
     */
    @Override
    public Procedure<VCard> value(Entity<?> emailEntity) {
        return new AddEmail((Email) emailEntity);
    }
}
