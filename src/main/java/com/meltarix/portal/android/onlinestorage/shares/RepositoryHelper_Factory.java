/*
 * Provides RepositoryHelper objects built from a Context and the account manager. Both providers
 * are stored when the factory is built. get() pulls one value from each and passes them to
 * newInstance, which calls the RepositoryHelper constructor. SharesRepository_Factory takes a
 * Provider of RepositoryHelper, and this factory can fill it.
 */
package com.meltarix.portal.android.onlinestorage.shares;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RepositoryHelper_Factory implements Factory<RepositoryHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  public RepositoryHelper_Factory(Provider<Context> contextProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    this.contextProvider = contextProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
  }

  @Override
  public RepositoryHelper get() {
    // The Context is fetched before the account manager, which matches the constructor's parameter
    // order. A new helper is built on every call.
    return newInstance(contextProvider.get(), onlineStorageAccountManagerProvider.get());
  }

  public static RepositoryHelper_Factory create(Provider<Context> contextProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    return new RepositoryHelper_Factory(contextProvider, onlineStorageAccountManagerProvider);
  }

  public static RepositoryHelper newInstance(Context context,
      OnlineStorageAccountManager onlineStorageAccountManager) {
    return new RepositoryHelper(context, onlineStorageAccountManager);
  }
}
