/*
 * Dagger factory that builds a new TransferHelper on each get() call from three providers: the
 * Context, the CancellableExecutor and the OnlineStorageAccountManager. Each provider is asked at
 * call time, so whether two helpers share one executor depends on how that provider is bound. The
 * arguments go to the constructor in that fixed order.
 */
package com.meltarix.portal.android.onlinestorage.transfer;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TransferHelper_Factory implements Factory<TransferHelper> {
  public final Provider<Context> contextProvider;

  public final Provider<CancellableExecutor> cancellableExecutorProvider;

  public final Provider<OnlineStorageAccountManager> accountManagerProvider;

  public TransferHelper_Factory(Provider<Context> contextProvider,
      Provider<CancellableExecutor> cancellableExecutorProvider,
      Provider<OnlineStorageAccountManager> accountManagerProvider) {
    this.contextProvider = contextProvider;
    this.cancellableExecutorProvider = cancellableExecutorProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public TransferHelper get() {
    return new TransferHelper(contextProvider.get(), cancellableExecutorProvider.get(), accountManagerProvider.get());
  }
}
