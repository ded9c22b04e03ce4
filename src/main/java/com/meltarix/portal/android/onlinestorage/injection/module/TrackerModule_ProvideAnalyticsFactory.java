/*
 * Returns a new FileAnalytics instance on each get() call. The factory needs no dependencies.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import com.meltarix.portal.apps.android.core.analytics.internal.FileAnalytics;

import dagger.internal.Factory;

public final class TrackerModule_ProvideAnalyticsFactory implements Factory {
  @Override
  public final Object get() {
    return new FileAnalytics();
  }
}
