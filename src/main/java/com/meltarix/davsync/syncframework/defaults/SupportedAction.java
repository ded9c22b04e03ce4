/*
 * Matches alarms whose action is anything other than UNSUPPORTED, so it can filter out alarms with
 * actions that are not handled.
 */
package com.meltarix.davsync.syncframework.defaults;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.AlarmData;

import org.dmfs.jems.predicate.elementary.DelegatingPredicate;

/**
 * A predicate that matches supported Actions only.
 */
public final class SupportedAction extends DelegatingPredicate<AlarmData>
{
    public SupportedAction()
    {
        super(alarm -> alarm.action() != AlarmData.Action.UNSUPPORTED);
    }
}
