/*
 * Builds SharesRepository objects from four inputs: a resource helper, the account manager, a
 * Context and a RepositoryHelper. The factory stores a provider for each input. get() resolves all
 * four in that order and hands them to newInstance, which calls the SharesRepository constructor.
 * RepositoryHelper itself needs a Context and the account manager, so one get() may resolve those
 * types twice: once here and once inside the helper's own provider.
 */
package com.meltarix.portal.android.onlinestorage.shares;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SharesRepository_Factory implements Factory<SharesRepository> {
  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<Context> contextProvider;

  /**
   * Like the other inputs, the helper is built only when get() asks for it, once for each
   * repository.
   */
  private final Provider<RepositoryHelper> repositoryHelperProvider;

  public SharesRepository_Factory(Provider<ResourceHelper> resourceHelperProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<Context> contextProvider,
      Provider<RepositoryHelper> repositoryHelperProvider) {
    this.resourceHelperProvider = resourceHelperProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.contextProvider = contextProvider;
    this.repositoryHelperProvider = repositoryHelperProvider;
  }

  @Override
  public SharesRepository get() {
    return newInstance(resourceHelperProvider.get(), onlineStorageAccountManagerProvider.get(), contextProvider.get(), repositoryHelperProvider.get());
  }

  public static SharesRepository_Factory create(Provider<ResourceHelper> resourceHelperProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<Context> contextProvider,
      Provider<RepositoryHelper> repositoryHelperProvider) {
    return new SharesRepository_Factory(resourceHelperProvider, onlineStorageAccountManagerProvider, contextProvider, repositoryHelperProvider);
  }

  /**
   * The argument order must match the SharesRepository constructor. Here the Context comes third,
   * not first as it does in RepositoryHelper_Factory.
   */
  public static SharesRepository newInstance(ResourceHelper resourceHelper,
      OnlineStorageAccountManager onlineStorageAccountManager, Context context,
      RepositoryHelper repositoryHelper) {
    return new SharesRepository(resourceHelper, onlineStorageAccountManager, context, repositoryHelper);
  }
}
