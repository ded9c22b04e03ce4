/*
 * Dagger factory that exposes the NetworkCommunicatorProvider from the authentication module's
 * component to the user-info graph.
 */
package com.meltarix.portal.android.mail.userinfo.di;

import com.meltarix.portal.authentication.AuthenticationModule;
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserInfoDIModule_ProvideNetworkCommunicatorProviderFactory implements Factory<NetworkCommunicatorProvider> {
  @Override
  public NetworkCommunicatorProvider get() {
    NetworkCommunicatorProvider networkCommunicatorProvider = AuthenticationModule.getAuthenticationComponent()
        .provideNetworkCommunicatorProvider();
    // Throws a NullPointerException if the authentication component returns null, so consumers
    // downstream never receive a null provider.
    Preconditions.checkNotNullFromProvides(networkCommunicatorProvider);
    return networkCommunicatorProvider;
  }
}
