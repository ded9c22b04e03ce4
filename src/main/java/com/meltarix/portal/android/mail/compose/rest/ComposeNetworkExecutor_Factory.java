package com.meltarix.portal.android.mail.compose.rest;

import android.content.Context;

import com.meltarix.portal.android.mail.compose.di.ComposeInjectionModule_ProvideContextFactory;
import com.meltarix.portal.android.mail.compose.network.ComposeCommunicatorProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ComposeNetworkExecutor_Factory implements Factory {
  public final Provider<ComposeCommunicatorProvider> composeCommunicatorProvider;

  public final ComposeInjectionModule_ProvideContextFactory contextProvider;

  public ComposeNetworkExecutor_Factory(
      ComposeInjectionModule_ProvideContextFactory contextProvider,
      Provider<ComposeCommunicatorProvider> composeCommunicatorProvider) {
    this.composeCommunicatorProvider = composeCommunicatorProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    // Builds a fresh executor on every call. The communicator goes first and the context second,
    // the reverse of this factory's constructor parameters.
    return new ComposeNetworkExecutor(composeCommunicatorProvider.get(), (Context) contextProvider.get());
  }
}
