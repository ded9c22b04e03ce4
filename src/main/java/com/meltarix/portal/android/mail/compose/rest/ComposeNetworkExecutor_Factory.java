/*
 * Supplies ComposeNetworkExecutor objects for injection. The factory keeps a provider for the
 * communicator provider and one for the Context. On each get it asks the first for a
 * ComposeCommunicatorProvider and the second for a Context, and passes both to the executor's
 * constructor. The static create method only calls the constructor with the same two providers.
 */
package com.meltarix.portal.android.mail.compose.rest;

import android.content.Context;

import com.meltarix.portal.android.mail.compose.network.ComposeCommunicatorProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ComposeNetworkExecutor_Factory implements Factory {
  public final Provider<ComposeCommunicatorProvider> composeCommunicatorProvider;

  public final Provider<Context> contextProvider;

  public ComposeNetworkExecutor_Factory(
      Provider<ComposeCommunicatorProvider> composeCommunicatorProvider,
      Provider<Context> contextProvider) {
    this.composeCommunicatorProvider = composeCommunicatorProvider;
    this.contextProvider = contextProvider;
  }

  public static ComposeNetworkExecutor_Factory create(
      Provider<ComposeCommunicatorProvider> composeCommunicatorProvider,
      Provider<Context> contextProvider) {
    return new ComposeNetworkExecutor_Factory(composeCommunicatorProvider, contextProvider);
  }

  @Override
  public final Object get() {
    // Builds a fresh executor on every call.
    return new ComposeNetworkExecutor(composeCommunicatorProvider.get(), contextProvider.get());
  }
}
