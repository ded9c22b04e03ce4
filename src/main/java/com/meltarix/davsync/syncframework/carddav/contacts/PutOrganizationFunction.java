package com.meltarix.davsync.syncframework.carddav.contacts;

import com.meltarix.davsync.syncframework.carddav.contacts.procedures.PutOrganization;
import com.meltarix.davsync.syncframework.contracts.contacts.Organization;
import com.meltarix.davsync.syncframework.model.Entity;

import ezvcard.VCard;

import org.dmfs.jems.function.Function;
import org.dmfs.jems.procedure.Procedure;

/**
 * This function provides a {@link Procedure} to set the organization data to a {@link VCard}
 */
public final class PutOrganizationFunction implements Function<Entity<?>, Procedure<VCard>> {

    /**
     * The entity must be an Organization; passing any other entity type throws a
     * ClassCastException.
     */
    @Override
    public Procedure<VCard> value(Entity<?> newEntity) {
        return new PutOrganization((Organization) newEntity);
    }
}
