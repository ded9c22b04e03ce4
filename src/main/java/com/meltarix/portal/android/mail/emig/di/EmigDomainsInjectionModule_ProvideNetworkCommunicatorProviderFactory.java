/*
 * Fetches the NetworkCommunicatorProvider from the authentication module's static component on
 * every get(), and a null result raises NullPointerException instead of being injected.
 */
package com.meltarix.portal.android.mail.emig.di;

import com.meltarix.portal.authentication.AuthenticationModule;
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EmigDomainsInjectionModule_ProvideNetworkCommunicatorProviderFactory implements Factory<NetworkCommunicatorProvider> {
  @Override
  public NetworkCommunicatorProvider get() {
    NetworkCommunicatorProvider networkCommunicatorProvider =
        AuthenticationModule.getAuthenticationComponent().provideNetworkCommunicatorProvider();
    Preconditions.checkNotNullFromProvides(networkCommunicatorProvider);
    return networkCommunicatorProvider;
  }
}
