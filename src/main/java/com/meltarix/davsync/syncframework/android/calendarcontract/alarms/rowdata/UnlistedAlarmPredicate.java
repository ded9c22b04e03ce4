/*
 * Filters alarms down to those whose id is absent from a given id set.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.alarms.rowdata;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.AlarmData;
import com.meltarix.davsync.syncframework.model.Id;

import java.util.HashSet;

import org.dmfs.jems.predicate.Predicate;

/**
 * Satisfied by alarms whose id is not in the given set.
 */
public final class UnlistedAlarmPredicate implements Predicate<AlarmData> {
    /**
     * Held by reference, so ids added to or removed from the set later change which alarms pass.
     */
    public final HashSet<Id<AlarmData>> ids;

    public UnlistedAlarmPredicate(HashSet<Id<AlarmData>> ids) {
        this.ids = ids;
    }

    @Override
    public boolean satisfiedBy(AlarmData arg) {
        return !ids.contains(arg.id());
    }
}
