/*
 * Dagger factory that builds a new AccountRemover on each get() call, passing it the I/O coroutine
 * dispatcher its provider supplies at that moment.
 */
package com.meltarix.portal.cleaning;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class AccountRemover_Factory implements Factory<AccountRemover> {
  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public AccountRemover_Factory(Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public AccountRemover get() {
    return new AccountRemover(ioDispatcherProvider.get());
  }
}
