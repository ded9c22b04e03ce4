/*
 * Supplies DevicePerformanceIndicator objects built from a Context. create wraps the Context
 * provider in a new factory. Each get reads the provider and hands the Context to newInstance,
 * which calls the constructor. Nothing is cached, so every get builds a new indicator.
 */
package com.meltarix.portal.android.onlinestorage.utils.deviceinfo;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DevicePerformanceIndicator_Factory implements Factory<DevicePerformanceIndicator> {
  private final Provider<Context> contextProvider;

  public DevicePerformanceIndicator_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DevicePerformanceIndicator get() {
    // The Context is fetched again on each get. A provider that returns different contexts over
    // time gives indicators bound to different contexts.
    return newInstance(contextProvider.get());
  }

  public static DevicePerformanceIndicator_Factory create(Provider<Context> contextProvider) {
    return new DevicePerformanceIndicator_Factory(contextProvider);
  }

  public static DevicePerformanceIndicator newInstance(Context context) {
    return new DevicePerformanceIndicator(context);
  }
}
