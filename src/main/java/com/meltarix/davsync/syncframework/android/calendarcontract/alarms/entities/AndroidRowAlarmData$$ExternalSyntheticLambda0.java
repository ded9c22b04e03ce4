package com.meltarix.davsync.syncframework.android.calendarcontract.alarms.entities;

import org.dmfs.jems.function.Function;

/**
 * Parses a column string to an Integer. Non-numeric text throws NumberFormatException.
 */
public final class AndroidRowAlarmData$$ExternalSyntheticLambda0 implements Function {
    @Override
    public final Object value(Object obj) {
        Integer valueOf;
        valueOf = Integer.valueOf(Integer.parseInt((String) obj));
        return valueOf;
    }
}
