/*
 * Supplies TrafficControlConfig objects for a Dagger graph from an Android Context. It keeps the
 * Context provider from construction and resolves it only inside get().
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
public final class TrafficControlConfig_Factory implements Factory<TrafficControlConfig> {
  private final Provider<Context> contextProvider;

  public TrafficControlConfig_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TrafficControlConfig get() {
    // Each call fetches a Context and builds a fresh config; if the provider throws, no config is
    // constructed.
    return newInstance(contextProvider.get());
  }

  public static TrafficControlConfig_Factory create(Provider<Context> contextProvider) {
    return new TrafficControlConfig_Factory(contextProvider);
  }

  public static TrafficControlConfig newInstance(Context context) {
    return new TrafficControlConfig(context);
  }
}
