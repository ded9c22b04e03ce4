/*
 * Exposes the owner accounts stored in a calendar row's CAL_SYNC2 column as a calendar owner
 * entity. The column is split at single spaces and empty parts are dropped, so "a  b" splits into
 * "a", "", "b" and yields only "a" and "b". id returns the ID constant for every row.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.calendars.entities;

import android.provider.CalendarContract.Calendars;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.CalendarOwnerEntity;
import com.meltarix.davsync.syncframework.model.Id;

import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.iterables.EmptyIterable;
import org.dmfs.iterables.Split;
import org.dmfs.iterables.decorators.Sieved;
import org.dmfs.jems.iterable.decorators.Mapped;
import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.predicate.composite.Not;

public final class CalendarOwnerRowEntity implements CalendarOwnerEntity
{
    public final RowSnapshot<Calendars> calendarRow;


    public CalendarOwnerRowEntity(RowSnapshot<Calendars> calendarRow)
    {
        this.calendarRow = calendarRow;
    }


    @Override
    public Id<CalendarOwnerEntity> id()
    {
        return ID;
    }


    @Override
    public Iterable<String> ownerAccounts()
    {
        // the owner accounts are stored as a space separated list, empty parts are skipped
        Optional<Iterable<String>> owners = calendarRow.values().data(Calendars.CAL_SYNC2,
            serialized -> new Sieved<>(
                new Not<>((String owner) -> owner.isEmpty()),
                new Mapped<>((CharSequence part) -> part.toString(), new Split(serialized, ' '))));
        // A row with no CAL_SYNC2 value yields no owners rather than an absent result.
        return owners.isPresent() ? owners.value() : new EmptyIterable<>();
    }
}
