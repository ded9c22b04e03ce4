/*
 * Produces a new ID5Cache on each get() call, passing it a context and a time retriever fetched
 * from their providers at that moment; the factory itself holds only the two provider references.
 */
package com.meltarix.portal.android.mail.advertising.data.preferences;

import android.content.Context;

import com.meltarix.portal.TimeRetriever;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ID5Cache_Factory implements Factory<ID5Cache> {
  public final Provider<Context> contextProvider;

  public final Provider<TimeRetriever> timeRetrieverProvider;

  public ID5Cache_Factory(Provider<Context> contextProvider,
      Provider<TimeRetriever> timeRetrieverProvider) {
    this.contextProvider = contextProvider;
    this.timeRetrieverProvider = timeRetrieverProvider;
  }

  @Override
  public final ID5Cache get() {
    return new ID5Cache(contextProvider.get(), timeRetrieverProvider.get());
  }
}
