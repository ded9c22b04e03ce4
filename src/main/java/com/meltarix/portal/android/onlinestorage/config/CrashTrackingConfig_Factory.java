/*
 * Supplies CrashTrackingConfig objects built from an Android Context. create() or the constructor
 * stores the Context provider, and each get() resolves it and passes the result through
 * newInstance().
 */
package com.meltarix.portal.android.onlinestorage.config;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CrashTrackingConfig_Factory implements Factory<CrashTrackingConfig> {
  private final Provider<Context> contextProvider;

  public CrashTrackingConfig_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CrashTrackingConfig get() {
    // No caching happens here: each call asks the provider for a Context and constructs a new
    // config.
    return newInstance(contextProvider.get());
  }

  public static CrashTrackingConfig_Factory create(Provider<Context> contextProvider) {
    return new CrashTrackingConfig_Factory(contextProvider);
  }

  public static CrashTrackingConfig newInstance(Context context) {
    return new CrashTrackingConfig(context);
  }
}
