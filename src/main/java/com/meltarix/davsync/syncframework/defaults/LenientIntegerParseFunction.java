/*
 * Parses a string as a decimal int and returns it as a boxed Integer. When parsing fails, it logs
 * a debug message and returns null.
 */
package com.meltarix.davsync.syncframework.defaults;

import org.dmfs.jems.function.Function;

import timber.log.Timber;

public final class LenientIntegerParseFunction implements Function
{
    @Override
    public final Object value(Object value)
    {
        String text = (String) value;
        try
        {
            // Non-numeric or null text yields null, which the caller treats as 0.
            return Integer.valueOf(Integer.parseInt(text));
        }
        catch (NumberFormatException e)
        {
            // Input such as "12a", "", or " 7" with a leading space reaches this point.
            Timber.Forest.d("Error parsing %s as an integer.", text);
            return null;
        }
    }
}
