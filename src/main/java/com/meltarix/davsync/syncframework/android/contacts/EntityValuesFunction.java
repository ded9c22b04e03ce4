/*
 * Adapts mEntityFunction to whole row snapshots: it takes the snapshot's values and returns what
 * the entity function yields for them, cast to an Optional contact.
 */
package com.meltarix.davsync.syncframework.android.contacts;

import com.meltarix.davsync.syncframework.android.contacts.data.RowDataEntityFunction;
import com.meltarix.davsync.syncframework.contracts.contacts.Contact;

import org.dmfs.android.contentpal.RowDataSnapshot;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.jems.function.Function;
import org.dmfs.jems.optional.Optional;

final class EntityValuesFunction implements Function<RowSnapshot, Optional<? extends Contact>>
{
    private final RowDataEntityFunction mEntityFunction;

    EntityValuesFunction(RowDataEntityFunction entityFunction)
    {
        mEntityFunction = entityFunction;
    }

    @Override
    public Optional<? extends Contact> value(RowSnapshot rawContactSnapshot)
    {
        RowDataSnapshot values = rawContactSnapshot.values();
        // The cast is unchecked, and an absent Optional passes through unchanged, which lets
        // callers such as PresentValues drop rows that yield no contact.
        return (Optional<? extends Contact>) mEntityFunction.value(values);
    }
}
