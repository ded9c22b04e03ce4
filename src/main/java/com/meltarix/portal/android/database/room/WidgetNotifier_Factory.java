/*
 * Creates a new WidgetNotifier on each get call, passing it the Context the injected provider
 * yields at that moment; the result is typed only as Object.
 */
package com.meltarix.portal.android.database.room;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class WidgetNotifier_Factory implements Factory {
    public final Provider<Context> contextProvider;

    public WidgetNotifier_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        Context context = contextProvider.get();
        return new WidgetNotifier(context);
    }
}
