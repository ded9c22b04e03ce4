/*
 * Produces a new PremiumResultRegistry on each get(). It wires in a new
 * AdvertisementStatusListener from the listener factory, which builds that listener from the
 * current coordinator factory.
 */
package com.meltarix.portal.android.mail.premium.result;

import com.meltarix.portal.android.mail.premium.advertisementstatus.coordinator.AdvertisementStatusListener;
import com.meltarix.portal.android.mail.premium.advertisementstatus.coordinator.AdvertisementStatusListener_Factory;

import dagger.internal.Factory;

public final class PremiumResultRegistry_Factory implements Factory {
  public final AdvertisementStatusListener_Factory advertisementStatusListenerProvider;

  /**
   * Takes the concrete listener factory rather than a generic Provider, so the registry's listener
   * always comes from AdvertisementStatusListener_Factory.
   */
  public PremiumResultRegistry_Factory(
      AdvertisementStatusListener_Factory advertisementStatusListenerProvider) {
    this.advertisementStatusListenerProvider = advertisementStatusListenerProvider;
  }

  @Override
  public final Object get() {
    // The cast is needed because the listener factory's get() is declared to return Object.
    return new PremiumResultRegistry((AdvertisementStatusListener) advertisementStatusListenerProvider.get());
  }
}
