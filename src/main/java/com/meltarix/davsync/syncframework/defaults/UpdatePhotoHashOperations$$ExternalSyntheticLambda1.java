package com.meltarix.davsync.syncframework.defaults;

import org.dmfs.jems.function.Function;

import timber.log.Timber;

public final class UpdatePhotoHashOperations$$ExternalSyntheticLambda1 implements Function
{
    @Override
    public final Object value(Object obj)
    {
        String str = (String) obj;
        try
        {
            // Non-numeric or null text yields null, which the caller treats as 0.
            return Integer.valueOf(Integer.parseInt(str));
        }
        catch (NumberFormatException e)
        {
            Timber.Forest.d("Error parsing %s as an integer.", str);
            return null;
        }
    }
}
