/*
 * Dagger factory that builds a new Enqueuer, nested in the worker class, on every get() from the
 * provided Context and OnlineStorageAccountManager.
 */
package com.meltarix.portal.android.onlinestorage.inapppurchase;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ObfuscatedIapUserIdWorker_Enqueuer_Factory implements Factory {
  public final Provider<Context> contextProvider;

  public final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  public ObfuscatedIapUserIdWorker_Enqueuer_Factory(Provider<Context> contextProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    this.contextProvider = contextProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
  }

  @Override
  public final Object get() {
    // Both providers are asked on each call rather than at construction, so the Enqueuer gets
    // whatever instances their own scoping yields.
    Context context = contextProvider.get();
    OnlineStorageAccountManager onlineStorageAccountManager = onlineStorageAccountManagerProvider.get();
    return new ObfuscatedIapUserIdWorker.Enqueuer(context, onlineStorageAccountManager);
  }
}
