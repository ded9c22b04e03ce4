/*
 * Each get call returns a new NewsPreferenceManager that needs no dependencies, so this factory
 * alone shares no instance between callers.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.news.preferences.NewsPreferenceManager;

import dagger.internal.Factory;

public final class ApplicationModule_ProvideNewsPreferenceManagerFactory implements Factory {
  @Override
  public final Object get() {
    return new NewsPreferenceManager();
  }
}
