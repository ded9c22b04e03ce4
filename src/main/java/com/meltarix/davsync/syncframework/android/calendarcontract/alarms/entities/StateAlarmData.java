/*
 * Rebuilds an alarm from a state string of the form method, colon, minutes. For example, "2:15"
 * gives EMAIL through the same METHOD_TO_ACTION mapping and gives 15 minutes.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.alarms.entities;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.AlarmData;
import com.meltarix.davsync.syncframework.model.Id;

/**
 * Provides a class to wrap the internal state of reminder into an entity.
 */
public final class StateAlarmData implements AlarmData
{
    public final String stateString;


    public StateAlarmData(String stateString)
    {
        this.stateString = stateString;
    }


    @Override
    public Action action()
    {
        // Without a colon, indexOf returns -1 and substring throws; a non-numeric part throws
        // NumberFormatException.
        return AndroidRowAlarmData.METHOD_TO_ACTION.value(Integer.parseInt(stateString.substring(0, stateString.indexOf(':'))));
    }


    @Override
    public int minutes()
    {
        return Integer.parseInt(stateString.substring(stateString.indexOf(':') + 1));
    }


    @Override
    public Id<AlarmData> id()
    {
        return TYPE.idOf(this);
    }

}
