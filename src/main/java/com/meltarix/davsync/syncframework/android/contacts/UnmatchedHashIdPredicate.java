/*
 * Decides whether a hash id matches none of the entities built from a raw contact's data rows.
 * Each call reads all rows again through a new iterator and maps their values through
 * mEntityFunction, skipping absent results. It compares each entity's hash id with the argument
 * and stops at the first match.
 */
package com.meltarix.davsync.syncframework.android.contacts;

import com.meltarix.davsync.syncframework.android.contacts.data.RowDataEntityFunction;
import com.meltarix.davsync.syncframework.contracts.contacts.Contact;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.HashId;

import android.provider.ContactsContract;

import java.util.Iterator;

import org.dmfs.android.contactspal.rowsets.RawContactDataRows;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.iterators.decorators.Sieved;
import org.dmfs.jems.iterator.decorators.Mapped;
import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.optional.elementary.Absent;
import org.dmfs.jems.optional.elementary.Present;
import org.dmfs.jems.predicate.Predicate;

final class UnmatchedHashIdPredicate implements Predicate<HashId>
{
    private final RowDataEntityFunction mEntityFunction;
    private final RawContactDataRows mRawContactDataRows;

    UnmatchedHashIdPredicate(RowDataEntityFunction entityFunction, RawContactDataRows rawContactDataRows)
    {
        mEntityFunction = entityFunction;
        mRawContactDataRows = rawContactDataRows;
    }

    @Override
    public boolean satisfiedBy(HashId newHashId)
    {
        // A fresh iterator per call lets the predicate be applied to many hash ids, but each call
        // costs one pass over the rows.
        Iterator<?> entities = new Sieved<>(
                (Optional<?> optional) -> optional.isPresent(),
                new Mapped<>(
                        mEntityFunction,
                        new Mapped<>(
                                (RowSnapshot<ContactsContract.Data> row) -> row.values(),
                                mRawContactDataRows.iterator()
                        )
                )
        );

        // the first entity with the given hash, if any
        Optional<?> found = new Absent<>();
        while (entities.hasNext())
        {
            Object entity = ((Optional<?>) entities.next()).value();
            // Matching uses equals on the hash ids, so equal values held in different instances
            // still match.
            if (((Entity) entity).id().hashId().equals(newHashId))
            {
                found = new Present<>(entity);
                break;
            }
        }

        // True means unmatched; for example, entities with hashes A and C give false for A and
        // true for B.
        return !found.isPresent();
    }
}
