/*
 * Produces MonitoringConfig objects from an Android Context for a Dagger graph. The constructor or
 * create() stores the Context provider, and get() resolves it and calls newInstance().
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
public final class MonitoringConfig_Factory implements Factory<MonitoringConfig> {
  private final Provider<Context> contextProvider;

  public MonitoringConfig_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MonitoringConfig get() {
    return newInstance(contextProvider.get());
  }

  public static MonitoringConfig_Factory create(Provider<Context> contextProvider) {
    return new MonitoringConfig_Factory(contextProvider);
  }

  /**
   * Static path for callers that already hold a Context; it skips the provider and constructs a
   * new MonitoringConfig on every call.
   */
  public static MonitoringConfig newInstance(Context context) {
    return new MonitoringConfig(context);
  }
}
