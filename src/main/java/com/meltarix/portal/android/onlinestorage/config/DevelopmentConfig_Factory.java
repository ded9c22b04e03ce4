/*
 * Turns a Context provider into DevelopmentConfig objects for a Dagger graph, with get() resolving
 * the Context and newInstance() calling the constructor.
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
public final class DevelopmentConfig_Factory implements Factory<DevelopmentConfig> {
  private final Provider<Context> contextProvider;

  /**
   * Keeps the provider unresolved until get(), so building the factory does not require a Context
   * yet, and a null provider fails only then.
   */
  public DevelopmentConfig_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DevelopmentConfig get() {
    return newInstance(contextProvider.get());
  }

  public static DevelopmentConfig_Factory create(Provider<Context> contextProvider) {
    return new DevelopmentConfig_Factory(contextProvider);
  }

  public static DevelopmentConfig newInstance(Context context) {
    return new DevelopmentConfig(context);
  }
}
