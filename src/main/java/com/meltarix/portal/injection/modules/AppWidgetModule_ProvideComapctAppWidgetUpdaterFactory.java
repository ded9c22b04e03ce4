/*
 * Supplies a new CompactAppWidgetUpdater on every get call, with no dependencies and nothing
 * cached.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.ui.appwidget.CompactAppWidgetUpdater;

import dagger.internal.Factory;

public final class AppWidgetModule_ProvideComapctAppWidgetUpdaterFactory implements Factory {
  @Override
  public final Object get() {
    return new CompactAppWidgetUpdater();
  }
}
