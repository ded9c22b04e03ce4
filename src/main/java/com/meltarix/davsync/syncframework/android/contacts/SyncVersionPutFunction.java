/*
 * Turns one data row snapshot into a Put that bumps its sync version and, for photo rows, adds the
 * data_sync3 row data from Sync3RowDataFunction. EnqueuePutProcedure maps every row that Modified
 * yields through it.
 */
package com.meltarix.davsync.syncframework.android.contacts;

import android.content.ContentValues;

import com.meltarix.davsync.syncframework.android.calendarcontract.alarms.entities.IntegerParseFunction;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata.IntegerRowData;

import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.operations.Put;
import org.dmfs.android.contentpal.rowdata.Composite;
import org.dmfs.jems.function.Function;
import org.dmfs.jems.iterable.adapters.PresentValues;
import org.dmfs.jems.iterable.elementary.Seq;
import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.optional.decorators.Mapped;
import org.dmfs.jems.optional.decorators.Sieved;
import org.dmfs.jems.optional.elementary.Present;

final class SyncVersionPutFunction implements Function<RowSnapshot, Put>
{
    SyncVersionPutFunction()
    {
    }

    @Override
    public Put value(RowSnapshot newSnapshot)
    {
        // Present only when the row's mimetype equals the photo mimetype; for any other row it
        // stays absent and adds nothing.
        Optional<RowData<ContentValues>> photoSync3 = new Mapped<>(
                new Sync3RowDataFunction(),
                new Sieved<>(
                        new PhotoMimetypePredicate(),
                        newSnapshot.values().data("mimetype", value -> value)
                )
        );

        // data_sync2 gets data_version plus one, parsed by IntegerParseFunction; for example, a
        // row at data_version 4 gets data_sync2 5.
        Iterable<Optional<? extends RowData<ContentValues>>> optionals =
                new Seq<>(
                        photoSync3,
                        new Present<>(new IntegerRowData<ContentValues>("data_sync2",
                                (Integer) newSnapshot.values().data("data_version", new IntegerParseFunction()).value() + 1))
                );

        // PresentValues drops the absent photo entry, so a photo row's Put carries two values and
        // any other row's Put carries only data_sync2.
        return new Put<>(newSnapshot,
                new Composite<>(
                        new PresentValues<>(optionals)
                )
        );
    }
}
