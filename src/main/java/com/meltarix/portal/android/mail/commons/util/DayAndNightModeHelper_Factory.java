/*
 * Constructs a DayAndNightModeHelper for Dagger from an injected Context.
 */
package com.meltarix.portal.android.mail.commons.util;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DayAndNightModeHelper_Factory implements Factory {

    public final Provider<Context> contextProvider;

    public DayAndNightModeHelper_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        // Every call returns a new helper around whatever Context the provider yields at that
        // time.
        return new DayAndNightModeHelper(contextProvider.get());
    }
}
