/*
 * Provides AdvertisementStatusListener objects. Each one is built around the coordinator factory
 * that the injected provider returns at the time get() is called.
 */
package com.meltarix.portal.android.mail.premium.advertisementstatus.coordinator;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AdvertisementStatusListener_Factory implements Factory {
  public final Provider<AdvertisementStatusCoordinatorFactory> advertisementStatusCoordinatorFactoryProvider;

  public AdvertisementStatusListener_Factory(
      Provider<AdvertisementStatusCoordinatorFactory> advertisementStatusCoordinatorFactoryProvider) {
    this.advertisementStatusCoordinatorFactoryProvider = advertisementStatusCoordinatorFactoryProvider;
  }

  @Override
  public final Object get() {
    // The provider is typed, so no cast is needed here.
    return new AdvertisementStatusListener(advertisementStatusCoordinatorFactoryProvider.get());
  }
}
