/*
 * Takes NetworkCommunicatorProvider from the authentication module's component, so the remote
 * config code uses the same networking setup as authentication.
 */
package com.meltarix.portal.android.remoteconfig.internal.di;

import com.meltarix.portal.authentication.AuthenticationModule;
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemoteConfigDIModule_ProvideNetworkCommunicatorProviderFactory implements Factory {
  @Override
  public final Object get() {
    NetworkCommunicatorProvider networkCommunicatorProvider = AuthenticationModule.getAuthenticationComponent()
        .provideNetworkCommunicatorProvider();
    // A null value from the authentication component makes Dagger throw here, so the graph never
    // stores null.
    Preconditions.checkNotNullFromProvides(networkCommunicatorProvider);
    return networkCommunicatorProvider;
  }
}
