/*
 * Builds a TimelineSearchSpotlightStore from a Context: get() takes a fresh Context from the held
 * provider on each call and passes it to the static newInstance, which calls the store's
 * constructor.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.searchspotlight;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TimelineSearchSpotlightStore_Factory implements Factory<TimelineSearchSpotlightStore> {
  private final Provider<Context> contextProvider;

  public TimelineSearchSpotlightStore_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TimelineSearchSpotlightStore get() {
    // This factory does no caching, so each get() call builds a new store.
    return newInstance(contextProvider.get());
  }

  public static TimelineSearchSpotlightStore_Factory create(Provider<Context> contextProvider) {
    return new TimelineSearchSpotlightStore_Factory(contextProvider);
  }

  public static TimelineSearchSpotlightStore newInstance(Context context) {
    return new TimelineSearchSpotlightStore(context);
  }
}
