/*
 * Builds a new AditionTargetingProvider on each get(), pulling a device targeting helper and an
 * application helper from their providers in constructor order.
 */
package com.meltarix.portal.ads;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AditionTargetingProvider_Factory implements Factory {
  public final Provider<DeviceTargetingHelper> deviceTargetingHelperProvider;

  public final Provider<ApplicationHelper> applicationHelperProvider;

  public AditionTargetingProvider_Factory(
      Provider<DeviceTargetingHelper> deviceTargetingHelperProvider,
      Provider<ApplicationHelper> applicationHelperProvider) {
    this.deviceTargetingHelperProvider = deviceTargetingHelperProvider;
    this.applicationHelperProvider = applicationHelperProvider;
  }

  @Override
  public final Object get() {
    // Both providers are queried on every call; whether the helpers are shared depends on how
    // those providers are scoped.
    return new AditionTargetingProvider(deviceTargetingHelperProvider.get(), applicationHelperProvider.get());
  }
}
