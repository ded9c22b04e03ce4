/*
 * Writes an instance's metadata into an event row. The UID is always written; when the instance
 * has an original instance time, the columns that link an exception row to its master event are
 * written too. metaJoined builds the list of row parts, and the constructor folds them into one
 * Composite.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata;

import android.content.ContentProviderOperation;
import android.provider.CalendarContract;
import android.text.TextUtils;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.InstanceMetaData;

import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.TransactionContext;
import org.dmfs.android.contentpal.rowdata.CharSequenceRowData;
import org.dmfs.android.contentpal.rowdata.Composite;
import org.dmfs.android.contentpal.rowdata.DelegatingRowData;
import org.dmfs.iterables.SingletonIterable;
import org.dmfs.jems.iterable.adapters.PresentValues;
import org.dmfs.jems.iterable.composite.Joined;
import org.dmfs.jems.iterable.elementary.Seq;
import org.dmfs.jems.optional.decorators.Mapped;
import org.dmfs.rfc5545.DateTime;

public final class MetaRowData extends DelegatingRowData<CalendarContract.Events> {
    public MetaRowData(InstanceMetaData metaData) {
        super(new Composite<>(metaJoined(metaData)));
    }

    private static Joined<RowData<CalendarContract.Events>> metaJoined(InstanceMetaData metaData) {
        // UID_2445 is filled every time, from metaData.uid() as read at construction.
        SingletonIterable<RowData<CalendarContract.Events>> singletonIterable = new SingletonIterable<>(new CharSequenceRowData<>(metaData.uid(), CalendarContract.Events.UID_2445));

        // Maps the optional original instance time to a row part; if the time is absent the
        // optional stays empty and no ORIGINAL_* columns are written.
        final Mapped<DateTime, RowData<CalendarContract.Events>> mapped = new Mapped<DateTime, RowData<CalendarContract.Events>>(instanceTime -> new RowData<CalendarContract.Events>() {
            @Override
            public ContentProviderOperation.Builder updatedBuilder(TransactionContext transactionContext, ContentProviderOperation.Builder builder) {
                // ORIGINAL_ALL_DAY is 1 for an all-day instance time and 0 otherwise. Joining a
                // one-element array adds no separator, so a uid of "abc" gives an ORIGINAL_SYNC_ID
                // of "abc@master".
                return builder
                        .withValue(CalendarContract.Events.ORIGINAL_INSTANCE_TIME, instanceTime.getTimestamp())
                        .withValue(CalendarContract.Events.ORIGINAL_ALL_DAY, instanceTime.isAllDay() ? 1 : 0)
                        .withValue(CalendarContract.Events.ORIGINAL_SYNC_ID, TextUtils.join("-", new String[]{metaData.uid() + "@master"}));
            }
        }, metaData.originalInstanceTime());

        // Yields zero or one element from the mapped optional.
        PresentValues<RowData<CalendarContract.Events>> presentValues = new PresentValues<>(mapped);
        // Joined flattens both lists in order, so the UID part comes before the original-instance
        // part.
        return new Joined<>(new Seq<Iterable<RowData<CalendarContract.Events>>>(singletonIterable, presentValues));
    }

}
