/*
 * Dagger factory that makes a fresh TimeTracker on each get() call, built with whatever
 * TimeRetriever the held provider returns when get() runs.
 */
package com.meltarix.portal.util;

import com.meltarix.portal.TimeRetriever;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TimeTracker_Factory implements Factory {
  public final Provider<TimeRetriever> timeRetrieverProvider;

  public TimeTracker_Factory(Provider<TimeRetriever> timeRetrieverProvider) {
    this.timeRetrieverProvider = timeRetrieverProvider;
  }

  @Override
  public final Object get() {
    return new TimeTracker(timeRetrieverProvider.get());
  }
}
