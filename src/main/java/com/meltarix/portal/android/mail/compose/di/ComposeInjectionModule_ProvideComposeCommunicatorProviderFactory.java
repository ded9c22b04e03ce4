/*
 * Builds a ComposeCommunicatorProvider from four values the compose injection module exposes: its
 * network communicator provider, account manager, client and context; get forwards to the static
 * provider method.
 */
package com.meltarix.portal.android.mail.compose.di;

import com.meltarix.portal.android.mail.compose.network.ComposeCommunicatorProvider;

import dagger.internal.Factory;

public final class ComposeInjectionModule_ProvideComposeCommunicatorProviderFactory implements Factory<ComposeCommunicatorProvider> {
  public final ComposeInjectionModule module;

  public ComposeInjectionModule_ProvideComposeCommunicatorProviderFactory(
      ComposeInjectionModule module) {
    this.module = module;
  }

  @Override
  public ComposeCommunicatorProvider get() {
    return provideComposeCommunicatorProvider(module);
  }

  public static ComposeInjectionModule_ProvideComposeCommunicatorProviderFactory create(
      ComposeInjectionModule module) {
    return new ComposeInjectionModule_ProvideComposeCommunicatorProviderFactory(module);
  }

  /**
   * The four getters are read again on every call and passed in constructor order, and a new
   * provider object is returned each time; a constructor call cannot yield null, so no null check
   * is applied.
   */
  public static ComposeCommunicatorProvider provideComposeCommunicatorProvider(
      ComposeInjectionModule instance) {
    return new ComposeCommunicatorProvider(instance.getNetworkCommunicatorProvider(),
        instance.getAccountManager(), instance.getClient(), instance.getContext());
  }
}
