/*
 * Supplies the NetworkCommunicatorProvider on each get call by asking the static authentication
 * component for it. The factory holds no state between calls.
 */
package com.meltarix.portal.android.mail.netid.di;

import com.meltarix.portal.authentication.AuthenticationModule;
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetIdInjectionModule_ProvideNetworkCommunicatorProviderFactory implements Factory<NetworkCommunicatorProvider> {
  @Override
  public NetworkCommunicatorProvider get() {
    // The component is fetched through a static call every time. A null provider from it fails
    // here with an exception.
    return Preconditions.checkNotNullFromProvides(
        AuthenticationModule.getAuthenticationComponent().provideNetworkCommunicatorProvider());
  }
}
