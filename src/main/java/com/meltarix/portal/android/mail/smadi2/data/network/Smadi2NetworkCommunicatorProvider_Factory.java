/*
 * Assembles a Smadi2NetworkCommunicatorProvider from a network communicator provider, a service
 * provider and a header provider. The header dependency is held as the concrete
 * Smadi2HeaderProviderImpl_Factory rather than a Provider, so each get() here builds a new header
 * provider through it.
 */
package com.meltarix.portal.android.mail.smadi2.data.network;

import com.meltarix.portal.android.mail.smadi2.data.network.header.Smadi2HeaderProviderImpl_Factory;
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class Smadi2NetworkCommunicatorProvider_Factory implements Factory<Smadi2NetworkCommunicatorProvider> {
  public final Provider<NetworkCommunicatorProvider> networkCommunicatorProvider;

  public final Provider<SmadiServiceProvider> smadiServiceProvider;

  public final Smadi2HeaderProviderImpl_Factory smadi2HeaderProvider;

  public Smadi2NetworkCommunicatorProvider_Factory(
      Provider<NetworkCommunicatorProvider> networkCommunicatorProvider,
      Provider<SmadiServiceProvider> smadiServiceProvider,
      Smadi2HeaderProviderImpl_Factory smadi2HeaderProvider) {
    this.networkCommunicatorProvider = networkCommunicatorProvider;
    this.smadiServiceProvider = smadiServiceProvider;
    this.smadi2HeaderProvider = smadi2HeaderProvider;
  }

  /**
   * The communicator and header provider are resolved now. DoubleCheck.lazy defers creating the
   * service until the Lazy is first read and then reuses that one result.
   */
  @Override
  public Smadi2NetworkCommunicatorProvider get() {
    return new Smadi2NetworkCommunicatorProvider(networkCommunicatorProvider.get(), DoubleCheck.lazy(smadiServiceProvider), smadi2HeaderProvider.get());
  }
}
