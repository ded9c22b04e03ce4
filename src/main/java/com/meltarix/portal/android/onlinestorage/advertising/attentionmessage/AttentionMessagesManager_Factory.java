/*
 * Dagger factory that assembles an AttentionMessagesManager from four injected dependencies plus a
 * time source. Each get() pulls fresh values from every provider and casts the store returned by
 * the concrete store factory. It also creates a new CurrentTime directly instead of taking one
 * from a provider. This class caches no instance.
 */
package com.meltarix.portal.android.onlinestorage.advertising.attentionmessage;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AttentionMessagesManager_Factory implements Factory {
  /**
   * The store comes through a concrete factory whose get() returns Object, so it is cast below.
   */
  public final AttentionMessageStore_Factory storeProvider;

  public final Provider<HostApi> hostApiProvider;

  public final Provider<QuotaRepository> quotaRepositoryProvider;

  public final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  public AttentionMessagesManager_Factory(AttentionMessageStore_Factory storeProvider,
      Provider<HostApi> hostApiProvider, Provider<QuotaRepository> quotaRepositoryProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    this.storeProvider = storeProvider;
    this.hostApiProvider = hostApiProvider;
    this.quotaRepositoryProvider = quotaRepositoryProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
  }

  @Override
  public Object get() {
    // Arguments go in the order store, host API, current time, quota repository, account manager;
    // because CurrentTime is built inline, each manager gets its own instance.
    return new AttentionMessagesManager((AttentionMessageStore) storeProvider.get(), hostApiProvider.get(), new CurrentTime(), quotaRepositoryProvider.get(), onlineStorageAccountManagerProvider.get());
  }
}
