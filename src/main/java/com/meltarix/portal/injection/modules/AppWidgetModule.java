package com.meltarix.portal.injection.modules;

import com.meltarix.portal.ui.appwidget.config.data.AppWidgetController;

/**
 * Its instances are passed to factory constructors; the widget controller takes its database from
 * the application component itself.
 */
public final class AppWidgetModule {
    public AppWidgetController provideAppWidgetController() {
        return new AppWidgetController();
    }
}
