/*
 * Dagger factory that creates a new SuggestionsHistoryProvider from the injected Context each time
 * get() is called.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.search;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SuggestionsHistoryProvider_Factory implements Factory {
  public final Provider<Context> contextProvider;

  public SuggestionsHistoryProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    // No instance is kept between calls, so each call returns a distinct provider.
    return new SuggestionsHistoryProvider(contextProvider.get());
  }
}
