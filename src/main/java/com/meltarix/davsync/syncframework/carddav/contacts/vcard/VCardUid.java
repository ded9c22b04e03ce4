package com.meltarix.davsync.syncframework.carddav.contacts.vcard;

import com.meltarix.davsync.syncframework.contracts.contacts.Uid;
import com.meltarix.davsync.syncframework.model.Id;

/**
 * A {@link Uid} that is backed by a vCard UID property.
 */
public final class VCardUid implements Uid
{

    public final ezvcard.property.Uid uid;


    public VCardUid(final ezvcard.property.Uid uid)
    {
        this.uid = uid;
    }


    /**
     * Every instance returns the shared id, so the id does not depend on the UID value.
     */
    @Override
    public final Id<Uid> id()
    {
        return ID;
    }


    @Override
    public final String uid()
    {
        // The property value is returned as is, without checks.
        return uid.getValue();
    }

}
