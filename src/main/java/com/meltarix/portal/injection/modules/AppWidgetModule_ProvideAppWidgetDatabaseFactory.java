/*
 * Creates a new AppWidgetDatabase for every request from the injected Context, passing the name
 * app_widget.db, null and 4 to its constructor; nothing here reuses an earlier instance.
 */
package com.meltarix.portal.injection.modules;

import android.content.Context;

import com.meltarix.portal.ui.appwidget.config.data.AppWidgetDatabase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AppWidgetModule_ProvideAppWidgetDatabaseFactory implements Factory<AppWidgetDatabase> {
  public final Provider<Context> contextProvider;

  public AppWidgetModule_ProvideAppWidgetDatabaseFactory(AppWidgetModule module,
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppWidgetDatabase get() {
    Context context = contextProvider.get();
    return new AppWidgetDatabase(context, "app_widget.db", null, 4);
  }
}
