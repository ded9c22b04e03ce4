/*
 * Dagger factory that creates a new AlbumRepository on every get() call. It reads the account
 * manager, Context, resource helper and coroutine context from their providers at that moment
 * rather than when the factory is built. Nothing is cached, so each provider is queried once per
 * repository created.
 */
package com.meltarix.portal.android.onlinestorage.album.repository;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

public final class AlbumRepository_Factory implements Factory {
  public final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  public final Provider<Context> contextProvider;

  public final Provider<ResourceHelper> resourceHelperProvider;

  public final Provider<CoroutineContext> dispatcherProvider;

  public AlbumRepository_Factory(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<Context> contextProvider, Provider<ResourceHelper> resourceHelperProvider,
      Provider<CoroutineContext> dispatcherProvider) {
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.contextProvider = contextProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public Object get() {
    // The four values are passed in field order: account manager, Context, resource helper, then
    // the coroutine context.
    return new AlbumRepository(onlineStorageAccountManagerProvider.get(), contextProvider.get(), resourceHelperProvider.get(), (CoroutineContext) dispatcherProvider.get());
  }
}
