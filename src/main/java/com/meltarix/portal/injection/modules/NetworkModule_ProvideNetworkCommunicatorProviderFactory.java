/*
 * Fetches the network communicator provider from the authentication component on every get, with
 * no constructor dependencies.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.authentication.AuthenticationModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideNetworkCommunicatorProviderFactory implements Factory {
  @Override
  public final Object get() {
    // Throws NullPointerException if the component returns null.
    return Preconditions.checkNotNullFromProvides((AuthenticationModule.getAuthenticationComponent().provideNetworkCommunicatorProvider()));
  }
}
