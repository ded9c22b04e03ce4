package com.meltarix.davsync.syncframework.carddav.contacts;

import com.meltarix.davsync.syncframework.carddav.contacts.procedures.AddAddress;
import com.meltarix.davsync.syncframework.contracts.contacts.Address;
import com.meltarix.davsync.syncframework.model.Entity;

import ezvcard.VCard;

import org.dmfs.jems.function.Function;
import org.dmfs.jems.procedure.Procedure;

/**
 * This function provides a {@link Procedure} to add the {@link Address} to a {@link VCard}
 */
public final class AddAddressFunction implements Function<Entity<?>, Procedure<VCard>> {

    /**
     * The entity must be an Address; any other entity type makes this throw a ClassCastException.
     */
    @Override
    public Procedure<VCard> value(Entity<?> addressEntity) {
        return new AddAddress((Address) addressEntity);
    }

}
