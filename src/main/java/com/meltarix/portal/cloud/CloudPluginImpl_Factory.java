/*
 * Dagger factory for CloudPluginImpl: each get() takes the application context and access gate
 * from their providers and pairs them with a CloudTestGroupProvider that it creates itself.
 */
package com.meltarix.portal.cloud;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.config.CloudTestGroupProvider;
import com.meltarix.portal.android.onlinestorage.upselling.CloudAccessGate;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CloudPluginImpl_Factory implements Factory<CloudPluginImpl> {
  public final Provider<Context> applicationContextProvider;

  public final Provider<CloudAccessGate> cloudAccessGateProvider;

  public CloudPluginImpl_Factory(Provider<Context> applicationContextProvider,
      Provider<CloudAccessGate> cloudAccessGateProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.cloudAccessGateProvider = cloudAccessGateProvider;
  }

  @Override
  public CloudPluginImpl get() {
    // The test group provider is built with new here rather than injected, so every plugin
    // instance gets its own one.
    return new CloudPluginImpl(applicationContextProvider.get(), new CloudTestGroupProvider(), cloudAccessGateProvider.get());
  }
}
