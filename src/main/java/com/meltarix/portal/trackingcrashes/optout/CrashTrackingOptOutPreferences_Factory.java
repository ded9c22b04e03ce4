/*
 * Builds CrashTrackingOptOutPreferences objects on demand: get() asks the held provider for a
 * Context and passes it to newInstance, which calls the constructor. Each get() call therefore
 * yields a new instance. create and the public constructor only wrap a provider.
 */
package com.meltarix.portal.trackingcrashes.optout;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CrashTrackingOptOutPreferences_Factory implements Factory<CrashTrackingOptOutPreferences> {
  private final Provider<Context> contextProvider;

  public CrashTrackingOptOutPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CrashTrackingOptOutPreferences get() {
    // The provider is asked at each call, not when the factory is built, so the Context used can
    // differ between calls.
    return newInstance(contextProvider.get());
  }

  public static CrashTrackingOptOutPreferences_Factory create(Provider<Context> contextProvider) {
    return new CrashTrackingOptOutPreferences_Factory(contextProvider);
  }

  public static CrashTrackingOptOutPreferences newInstance(Context context) {
    return new CrashTrackingOptOutPreferences(context);
  }
}
