/*
 * Supplies EsimShopOfferCommunicator instances through the raw Factory interface by wrapping the
 * provider built by EsimShopOfferNetworkCommunicatorProvider_Factory.
 */
package com.meltarix.portal.android.mail.esim.data.network;

import dagger.internal.Factory;

public final class EsimShopOfferCommunicator_Factory implements Factory {
  public final EsimShopOfferNetworkCommunicatorProvider_Factory esimShopOfferNetworkCommunicatorProvider;

  public EsimShopOfferCommunicator_Factory(
      EsimShopOfferNetworkCommunicatorProvider_Factory esimShopOfferNetworkCommunicatorProvider) {
    this.esimShopOfferNetworkCommunicatorProvider = esimShopOfferNetworkCommunicatorProvider;
  }

  @Override
  public final Object get() {
    // The cast is needed because the raw factory's get returns Object, and each call builds a
    // fresh communicator around a freshly built network provider.
    return new EsimShopOfferCommunicator(
        (EsimShopOfferNetworkCommunicatorProvider) esimShopOfferNetworkCommunicatorProvider.get());
  }
}
