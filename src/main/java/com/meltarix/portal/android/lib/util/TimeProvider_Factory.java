package com.meltarix.portal.android.lib.util;

import dagger.internal.Factory;

/**
 * The factory of {@link TimeProvider}, in the form Dagger generates.
 */
public final class TimeProvider_Factory implements Factory<TimeProvider> {
    private static final TimeProvider_Factory INSTANCE = new TimeProvider_Factory();

    @Override
    public TimeProvider get() {
        return new TimeProvider();
    }

    public static TimeProvider_Factory create() {
        return INSTANCE;
    }
}
