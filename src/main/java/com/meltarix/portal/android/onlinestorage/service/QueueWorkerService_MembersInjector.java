/*
 * Fills the two injected fields of a QueueWorkerService that already exists, the network utilities
 * and the account manager, instead of passing them to a constructor. injectMembers fetches one
 * instance from each stored provider and writes it through the static inject helpers, which assign
 * the fields directly. Those helpers can also be called alone to set a single field.
 */
package com.meltarix.portal.android.onlinestorage.service;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class QueueWorkerService_MembersInjector implements MembersInjector<QueueWorkerService> {
  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  public QueueWorkerService_MembersInjector(Provider<NetworkUtils> networkUtilsProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    this.networkUtilsProvider = networkUtilsProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
  }

  public static MembersInjector<QueueWorkerService> create(
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    return new QueueWorkerService_MembersInjector(networkUtilsProvider, onlineStorageAccountManagerProvider);
  }

  @Override
  public void injectMembers(QueueWorkerService instance) {
    // Each call fetches fresh values from the providers, so calling injectMembers again overwrites
    // both fields with whatever the providers return at that moment.
    injectNetworkUtils(instance, networkUtilsProvider.get());
    injectOnlineStorageAccountManager(instance, onlineStorageAccountManagerProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.service.QueueWorkerService.networkUtils")
  public static void injectNetworkUtils(QueueWorkerService instance, NetworkUtils networkUtils) {
    // This is a direct field write, so the field must not be private; it works here because both
    // classes share the same package.
    instance.networkUtils = networkUtils;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.service.QueueWorkerService.onlineStorageAccountManager")
  public static void injectOnlineStorageAccountManager(QueueWorkerService instance,
      OnlineStorageAccountManager onlineStorageAccountManager) {
    instance.onlineStorageAccountManager = onlineStorageAccountManager;
  }
}
