package com.meltarix.davsync.syncframework.carddav.contacts;

import com.meltarix.davsync.syncframework.carddav.contacts.procedures.AddIm;
import com.meltarix.davsync.syncframework.contracts.contacts.Im;
import com.meltarix.davsync.syncframework.model.Entity;

import ezvcard.VCard;

import org.dmfs.jems.function.Function;
import org.dmfs.jems.procedure.Procedure;

/**
 * This function provides a {@link Procedure} to add the {@link Im} to a {@link VCard}
 */
public final class AddImFunction implements Function<Entity<?>, Procedure<VCard>> {

    /**
     * The entity must be an Im; passing any other entity type throws a ClassCastException.
     */
    @Override
    public Procedure<VCard> value(Entity<?> imEntity) {
        return new AddIm((Im) imEntity);
    }
}
