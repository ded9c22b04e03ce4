/*
 * Supplies PlayServicesAvailabilityChecker instances built from a single Context provider. get()
 * reads the context and passes it to newInstance, which calls the checker's constructor.
 */
package com.meltarix.portal.android.onlinestorage.play;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Reusable scope is only recorded as metadata. get() itself still builds a new checker each
 * time it is called, so any reuse has to come from whatever wraps this factory.
 */
@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlayServicesAvailabilityChecker_Factory implements Factory<PlayServicesAvailabilityChecker> {
  private final Provider<Context> contextProvider;

  public PlayServicesAvailabilityChecker_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PlayServicesAvailabilityChecker get() {
    return newInstance(contextProvider.get());
  }

  public static PlayServicesAvailabilityChecker_Factory create(
      Provider<Context> contextProvider) {
    return new PlayServicesAvailabilityChecker_Factory(contextProvider);
  }

  public static PlayServicesAvailabilityChecker newInstance(Context context) {
    return new PlayServicesAvailabilityChecker(context);
  }
}
