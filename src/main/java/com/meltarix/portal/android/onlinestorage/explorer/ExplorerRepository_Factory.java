package com.meltarix.portal.android.onlinestorage.explorer;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper;
import com.meltarix.portal.android.onlinestorage.shares.link.ResourceListSorter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Builds ExplorerRepository from the account manager, resource helper, content observer converter
 * and list sorter.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ExplorerRepository_Factory implements Factory<ExplorerRepository> {
  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<ContentObserverToRxJavaConverter> contentObserverToRxJavaConverterProvider;

  private final Provider<ResourceListSorter> resourceListSorterProvider;

  public ExplorerRepository_Factory(Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<ContentObserverToRxJavaConverter> contentObserverToRxJavaConverterProvider,
      Provider<ResourceListSorter> resourceListSorterProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.contentObserverToRxJavaConverterProvider = contentObserverToRxJavaConverterProvider;
    this.resourceListSorterProvider = resourceListSorterProvider;
  }

  @Override
  public ExplorerRepository get() {
    // Resolves all four providers on every call and returns a new repository. Whether the
    // converter or sorter instances are shared depends on the providers supplied.
    return newInstance(accountManagerProvider.get(), resourceHelperProvider.get(), contentObserverToRxJavaConverterProvider.get(), resourceListSorterProvider.get());
  }

  public static ExplorerRepository_Factory create(
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<ContentObserverToRxJavaConverter> contentObserverToRxJavaConverterProvider,
      Provider<ResourceListSorter> resourceListSorterProvider) {
    return new ExplorerRepository_Factory(accountManagerProvider, resourceHelperProvider, contentObserverToRxJavaConverterProvider, resourceListSorterProvider);
  }

  /**
   * The argument order mirrors the ExplorerRepository constructor. All four parameter types
   * differ, so swapping two arguments fails to compile instead of passing the wrong object.
   */
  public static ExplorerRepository newInstance(OnlineStorageAccountManager accountManager,
      ResourceHelper resourceHelper, ContentObserverToRxJavaConverter contentObserverToRxJavaConverter,
      ResourceListSorter resourceListSorter) {
    return new ExplorerRepository(accountManager, resourceHelper, contentObserverToRxJavaConverter, resourceListSorter);
  }
}
