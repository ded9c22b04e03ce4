/*
 * Looks up a widget's stored settings: the constructor takes the widget database from the
 * application's Dagger component, and getConfig queries its "appWidget" table by widget id and
 * converts the first matching row.
 */
package com.meltarix.portal.ui.appwidget.config.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.meltarix.portal.android.lib.util.Io;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.injection.DaggerLiveApplicationComponent;

import timber.log.Timber;

public final class AppWidgetController {
    public final AppWidgetDatabase database;

    public AppWidgetController() {
        DaggerLiveApplicationComponent.LiveApplicationComponentImpl appComponent = (DaggerLiveApplicationComponent.LiveApplicationComponentImpl) ComponentProvider.getApplicationComponent();
        database = appComponent.provideAppWidgetDatabaseProvider.get();
        appComponent.provideApplicationContextProvider.get();
    }

    public AppWidgetConfiguration getConfig(int appWidgetId) {
        final SQLiteDatabase db = database.getReadableDatabase();
        // Returns null when the database cannot be opened, the same result as when no row matches.
        if (db == null) {
            Timber.d("Could not open SQLiteDatabase for read operation");
            return null;
        }

        AppWidgetConfiguration appWidgetConfiguration = null;
        Cursor configCursor = null;
        try {
            String args[] = { String.valueOf(appWidgetId) };
            configCursor = db.query("appWidget", null, "_id = ?", args, null, null, null);

            // Only the first row is used; when none matches the method returns null.
            if (configCursor != null && configCursor.moveToFirst()) {
                appWidgetConfiguration = AppWidgetConfigurationConverter.toSingleRow(configCursor);
            }
        } finally {
            // The cursor is closed here even when the query or conversion throws.
            Io.closeQuietly(configCursor);
        }

        return appWidgetConfiguration;
    }
}
