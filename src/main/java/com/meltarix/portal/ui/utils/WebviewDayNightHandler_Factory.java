/*
 * Returns the shared WebviewDayNightHandler.INSTANCE rather than creating a handler, and
 * InstanceHolder keeps one factory object that callers can reuse.
 */
package com.meltarix.portal.ui.utils;

import dagger.internal.Factory;

public final class WebviewDayNightHandler_Factory implements Factory<WebviewDayNightHandler> {
    @Override
    public WebviewDayNightHandler get() {
        return WebviewDayNightHandler.INSTANCE;
    }

    public static final class InstanceHolder {
        public static final WebviewDayNightHandler_Factory INSTANCE = new WebviewDayNightHandler_Factory();
    }
}
