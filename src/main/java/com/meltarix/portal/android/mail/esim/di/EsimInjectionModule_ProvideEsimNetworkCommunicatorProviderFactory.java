/*
 * Supplies the NetworkCommunicatorProvider of the authentication component, fetched through
 * AuthenticationModule's static accessor, so no module or constructor arguments are needed.
 */
package com.meltarix.portal.android.mail.esim.di;

import com.meltarix.portal.authentication.AuthenticationModule;
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EsimInjectionModule_ProvideEsimNetworkCommunicatorProviderFactory implements Factory {
  @Override
  public final Object get() {
    NetworkCommunicatorProvider provider = AuthenticationModule.getAuthenticationComponent()
        .provideNetworkCommunicatorProvider();
    // Rejects a null result from the component, as provides bindings must not be null.
    Preconditions.checkNotNullFromProvides(provider);
    return provider;
  }
}
