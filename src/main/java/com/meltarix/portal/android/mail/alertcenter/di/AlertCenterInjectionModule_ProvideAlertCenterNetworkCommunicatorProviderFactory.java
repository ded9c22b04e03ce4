/*
 * Supplies the NetworkCommunicatorProvider taken from the authentication component, which is
 * reached through AuthenticationModule's static accessor on every call.
 */
package com.meltarix.portal.android.mail.alertcenter.di;

import com.meltarix.portal.authentication.AuthenticationModule;
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AlertCenterInjectionModule_ProvideAlertCenterNetworkCommunicatorProviderFactory implements Factory<NetworkCommunicatorProvider> {
  @Override
  public NetworkCommunicatorProvider get() {
    // A null result becomes a NullPointerException here and is never injected.
    return Preconditions.checkNotNullFromProvides(AuthenticationModule.getAuthenticationComponent().provideNetworkCommunicatorProvider());
  }
}
