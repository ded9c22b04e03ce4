package com.meltarix.davsync.syncframework.contracts.calendars.entities;

import com.meltarix.davsync.syncframework.defaults.StringId;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.Type;

/**
 * An alarm of an event: how many minutes before the start it goes off, and how. Alarms have no id
 * of their own, two alarms with the same values have the same id.
 */
public interface AlarmData extends Entity<AlarmData>
{
    Type<AlarmData> TYPE = new Type<AlarmData>()
    {
        @Override
        public String toString()
        {
            return "AlarmData:";
        }


        @Override
        public boolean valuesEqual(final Entity left, final Entity right)
        {
            return idOf((AlarmData) left).equals(idOf((AlarmData) right));
        }


        @Override
        public Id<AlarmData> idOf(AlarmData alarm)
        {
            return new StringId<>(this, String.valueOf(alarm.minutes()), alarm.action().name());
        }
    };

    int minutes();

    Action action();

    enum Action
    {
        ALERT,
        EMAIL,
        UNSUPPORTED
    }
}
