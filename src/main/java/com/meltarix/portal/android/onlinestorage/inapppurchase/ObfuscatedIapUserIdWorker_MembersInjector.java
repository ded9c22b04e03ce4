/*
 * Sets the request-executor and account-manager fields on a worker that already exists, because
 * the worker receives them by field assignment instead of through its constructor. injectMembers
 * reads each provider once, the executor first, and passes the values to the two static setters.
 * Those setters can also be called on their own to set a single field.
 */
package com.meltarix.portal.android.onlinestorage.inapppurchase;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ObfuscatedIapUserIdWorker_MembersInjector implements MembersInjector<ObfuscatedIapUserIdWorker> {
  /**
   * Holding a provider means a fresh lookup on every injectMembers call. Two workers injected by
   * the same injector each get whatever the executor binding returns, which is a new executor when
   * that binding is unscoped.
   */
  private final Provider<ObfuscatedIapUserIdNetworkExecutor> requestExecutorProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  public ObfuscatedIapUserIdWorker_MembersInjector(
      Provider<ObfuscatedIapUserIdNetworkExecutor> requestExecutorProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    this.requestExecutorProvider = requestExecutorProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
  }

  public static MembersInjector<ObfuscatedIapUserIdWorker> create(
      Provider<ObfuscatedIapUserIdNetworkExecutor> requestExecutorProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    return new ObfuscatedIapUserIdWorker_MembersInjector(requestExecutorProvider, onlineStorageAccountManagerProvider);
  }

  /**
   * Injecting the same worker a second time overwrites both fields with newly provided values.
   */
  @Override
  public void injectMembers(ObfuscatedIapUserIdWorker instance) {
    injectRequestExecutor(instance, requestExecutorProvider.get());
    injectOnlineStorageAccountManager(instance, onlineStorageAccountManagerProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.inapppurchase.ObfuscatedIapUserIdWorker.requestExecutor")
  public static void injectRequestExecutor(ObfuscatedIapUserIdWorker instance,
      ObfuscatedIapUserIdNetworkExecutor requestExecutor) {
    // The field must be non-private and reachable from this package for this assignment to
    // compile.
    instance.requestExecutor = requestExecutor;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.inapppurchase.ObfuscatedIapUserIdWorker.onlineStorageAccountManager")
  public static void injectOnlineStorageAccountManager(ObfuscatedIapUserIdWorker instance,
      OnlineStorageAccountManager onlineStorageAccountManager) {
    instance.onlineStorageAccountManager = onlineStorageAccountManager;
  }
}
