/*
 * Sets the fields of a BackupFolderListActivity: the account manager it inherits from
 * AccountStateAwareActivity and its own view-model factory. injectMembers takes one value from
 * each provider and routes it through static setters, the inherited field through
 * AccountStateAwareActivity's injector and the local one through injectFactory.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.ui;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.activity.AccountStateAwareActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class BackupFolderListActivity_MembersInjector implements MembersInjector<BackupFolderListActivity> {
  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  private final Provider<BackupFolderListViewModelFactory> factoryProvider;

  public BackupFolderListActivity_MembersInjector(
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<BackupFolderListViewModelFactory> factoryProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<BackupFolderListActivity> create(
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<BackupFolderListViewModelFactory> factoryProvider) {
    return new BackupFolderListActivity_MembersInjector(accountManagerProvider, factoryProvider);
  }

  @Override
  public void injectMembers(BackupFolderListActivity instance) {
    // The inherited field goes first, following the JSR-330 rule that supertype members are
    // injected before subtype members.
    AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    // The provider is read on each injection and not cached here, so whether activities share one
    // factory depends on the binding behind factoryProvider.
    injectFactory(instance, factoryProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListActivity.factory")
  public static void injectFactory(BackupFolderListActivity instance,
      BackupFolderListViewModelFactory factory) {
    // Plain field write, so the activity's factory field must be reachable from this package.
    instance.factory = factory;
  }
}
