/*
 * Returns a new AppWidgetUpdater on each call, built with its no-argument constructor and no
 * injected dependencies.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.ui.appwidget.AppWidgetUpdater;

import dagger.internal.Factory;

public final class AppWidgetModule_ProvideAppWidgetUpdaterFactory implements Factory<AppWidgetUpdater> {
  @Override
  public AppWidgetUpdater get() {
    return new AppWidgetUpdater();
  }
}
