/*
 * Exposes the module's NetworkCommunicatorProvider field through a Dagger Factory. Each get()
 * reads the field directly, so calls see the same reference until the field changes.
 */
package com.meltarix.portal.android.mail.smadi2.di;

import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider;

import dagger.internal.Factory;

public final class Smadi2InjectionModule_ProvideNetworkCommunicatorProviderFactory implements Factory<NetworkCommunicatorProvider> {
  public final Smadi2InjectionModule module;

  public Smadi2InjectionModule_ProvideNetworkCommunicatorProviderFactory(
      Smadi2InjectionModule module) {
    this.module = module;
  }

  @Override
  public NetworkCommunicatorProvider get() {
    return module.networkCommunicatorProvider;
  }
}
