/*
 * Dagger factory that builds a new TimelineItemDatabaseProvider from the injected Context each
 * time get() is called, keeping no instance of its own.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TimelineItemDatabaseProvider_Factory implements Factory {
  public final Provider<Context> contextProvider;

  public TimelineItemDatabaseProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    return new TimelineItemDatabaseProvider(contextProvider.get());
  }
}
