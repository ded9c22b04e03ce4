/*
 * Dagger factory for NotificationManagerProxy. Each get() builds a new proxy from the context,
 * cloud access gate and coroutine scope taken from their providers. The account manager is instead
 * passed as a DoubleCheck.lazy wrapper, so it is not resolved when the proxy is constructed. It is
 * resolved on the wrapper's first get(), and that Lazy returns the same instance on every later
 * call.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.notification;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.upselling.CloudAccessGate;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class NotificationManagerProxy_Factory implements Factory<NotificationManagerProxy> {
  public final Provider<Context> contextProvider;

  public final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  public final Provider<CloudAccessGate> cloudAccessGateProvider;

  public final Provider<CoroutineScope> ioScopeProvider;

  public NotificationManagerProxy_Factory(Provider<Context> contextProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<CloudAccessGate> cloudAccessGateProvider, Provider<CoroutineScope> ioScopeProvider) {
    this.contextProvider = contextProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.cloudAccessGateProvider = cloudAccessGateProvider;
    this.ioScopeProvider = ioScopeProvider;
  }

  @Override
  public NotificationManagerProxy get() {
    // A fresh Lazy is made on every get() call, so the memoized account manager belongs to one
    // proxy and is not shared through this factory.
    return new NotificationManagerProxy(contextProvider.get(), DoubleCheck.lazy(onlineStorageAccountManagerProvider), cloudAccessGateProvider.get(), ioScopeProvider.get());
  }
}
