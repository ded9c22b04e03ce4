package com.meltarix.davsync.syncframework.carddav.contacts;

import com.meltarix.davsync.syncframework.carddav.contacts.procedures.AddGroupMembership;
import com.meltarix.davsync.syncframework.contracts.contacts.GroupMembership;
import com.meltarix.davsync.syncframework.model.Entity;

import ezvcard.VCard;

import org.dmfs.jems.function.Function;
import org.dmfs.jems.procedure.Procedure;

/**
 * This function provides a {@link Procedure} to add the category for the group membership to a {@link VCard}
 */
public final class AddGroupMembershipFunction implements Function<Entity<?>, Procedure<VCard>> {

    /**
     * The entity must be a GroupMembership; passing any other entity type makes this throw a
     * ClassCastException.
     */
    @Override
    public Procedure<VCard> value(Entity<?> groupMembershipEntity) {
        return new AddGroupMembership((GroupMembership) groupMembershipEntity);
    }
}
