/*
 * Parses a String argument as a decimal int and boxes it, so "15" yields 15.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.alarms.entities;

import org.dmfs.jems.function.Function;

public final class IntegerParseFunction implements Function {
    @Override
    public final Object value(Object text) {
        return Integer.valueOf(Integer.parseInt((String) text));
    }
}
