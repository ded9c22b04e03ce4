/*
 * Turns a VAlarm into a VAlarmAlarmData using the instant data of an owning VAlarmSyncedChangeSet
 * when used as a Function, and forwards each value to the owner as a Kotlin Function1 when used as
 * a Consumer. Each method casts the same owner differently, so only the role matching the owner's
 * type works.
 */
package com.meltarix.davsync.syncframework.caldav.alarms;

import biweekly.component.VAlarm;

import com.meltarix.davsync.syncframework.caldav.alarms.entities.VAlarmAlarmData;
import com.meltarix.davsync.syncframework.caldav.instances.entities.VEventInstantData;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

import org.dmfs.jems.function.Function;

final class AlarmDataMapper implements Function, Consumer {

    @Override
    public void accept(Object input) {
        ((Function1) owner).invoke(input);
    }

    @Override
    public Object value(Object input) {
        VAlarm alarm = (VAlarm) input;
        VEventInstantData instantData = ((VAlarmSyncedChangeSet) owner).instantData;
        return new VAlarmAlarmData(alarm, instantData);
    }

    private final Object owner;


    /**
     * Maps VAlarm objects into AlarmData objects.
     */
    AlarmDataMapper(Object owner) {
        // The owner is kept untyped and cast on every call, so a wrong owner type surfaces only as
        // a ClassCastException when a method runs.
        this.owner = owner;
    }
}
