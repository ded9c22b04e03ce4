/*
 * Builds the identity of one calendar event instance as the string "uid@suffix", held in a
 * StringId of the Instance type, where the suffix tells which occurrence is meant. A parsed
 * iCalendar VEvent and a row snapshot of the Android events table both lead to the Single-based
 * constructor, which evaluates the string once and stores it. Equality, hashing, hashId and
 * toString all defer to that StringId.
 */
package com.meltarix.davsync.syncframework.defaults;

import android.provider.CalendarContract;

import biweekly.component.VEvent;
import biweekly.property.RecurrenceId;
import biweekly.property.Uid;

import com.meltarix.davsync.syncframework.contracts.calendars.Instance;
import com.meltarix.davsync.syncframework.model.HashId;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.Type;
import com.meltarix.davsync.syncservice.utils.MappedSingle;

import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.jems.optional.decorators.Mapped;
import org.dmfs.jems.optional.elementary.NullSafe;
import org.dmfs.jems.single.Single;
import org.dmfs.jems.single.combined.Backed;

public final class InstanceId implements Id<Instance> {

    public final StringId delegate;

    public InstanceId(VEvent event) {
        // The suffix is the RECURRENCE-ID time in milliseconds, or "master" when there is none;
        // e.g. UID "u" with a recurrence time of 1000 ms gives "u@1000", and a plain event gives
        // "u@master".
        this(new MappedSingle<>(
                s -> event.getProperty(Uid.class).getValue() + "@" + s,
                new Backed<>(
                        new Mapped<Object, String>(
                                o -> Long.toString(((RecurrenceId) o).getValue().getTime()),
                                new NullSafe<>(event.getRecurrenceId())
                        ),
                        "master"
                )
        ));
    }

    public InstanceId(RowSnapshot<CalendarContract.Events> eventSnapshot) {
        // The same scheme, built from stored columns: uid2445 gives the prefix and
        // originalInstanceTime, as stored text, gives the suffix, with "master" when that column
        // has no value.
        this(new MappedSingle<>(
                s -> eventSnapshot.values().data("uid2445", value -> value).value() + "@" + s,
                new Backed<>(
                        eventSnapshot.values()
                                .data("originalInstanceTime", value -> value),
                        "master"
                )
        ));
    }

    public InstanceId(Single<String> id) {
        // value() runs once here, so the mapping lambdas are evaluated at construction, not on
        // each comparison.
        delegate = new StringId(Instance.TYPE, id.value());
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        InstanceId that = (InstanceId) o;
        return delegate.equals(that.delegate);
    }

    @Override
    public int hashCode() {
        return delegate.hashCode();
    }

    @Override
    public HashId hashId() {
        return delegate.hashId();
    }

    @Override
    public Type<Instance> type() {
        return Instance.TYPE;
    }

    @Override
    public String toString() {
        return delegate.toString();
    }
}
