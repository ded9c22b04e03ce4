package com.meltarix.portal.android.onlinestorage.explorer;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper;
import com.meltarix.portal.android.onlinestorage.shares.link.ResourceListSorter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

/**
 * Builds ExplorerRepository from the account manager, resource helper, content observer converter,
 * list sorter and I/O dispatcher.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ExplorerRepository_Factory implements Factory<ExplorerRepository> {
  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<ContentObserverToRxJavaConverter> contentObserverToRxJavaConverterProvider;

  private final Provider<ResourceListSorter> resourceListSorterProvider;

  private final Provider<CoroutineContext> ioDispatcherProvider;

  public ExplorerRepository_Factory(Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<ContentObserverToRxJavaConverter> contentObserverToRxJavaConverterProvider,
      Provider<ResourceListSorter> resourceListSorterProvider,
      Provider<CoroutineContext> ioDispatcherProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.contentObserverToRxJavaConverterProvider = contentObserverToRxJavaConverterProvider;
    this.resourceListSorterProvider = resourceListSorterProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public ExplorerRepository get() {
    // Resolves all five providers on every call and returns a new repository. Whether the
    // converter or sorter instances are shared depends on the providers supplied.
    return newInstance(accountManagerProvider.get(), resourceHelperProvider.get(), contentObserverToRxJavaConverterProvider.get(), resourceListSorterProvider.get(), ioDispatcherProvider.get());
  }

  public static ExplorerRepository_Factory create(
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<ContentObserverToRxJavaConverter> contentObserverToRxJavaConverterProvider,
      Provider<ResourceListSorter> resourceListSorterProvider,
      Provider<CoroutineContext> ioDispatcherProvider) {
    return new ExplorerRepository_Factory(accountManagerProvider, resourceHelperProvider, contentObserverToRxJavaConverterProvider, resourceListSorterProvider, ioDispatcherProvider);
  }

  /**
   * The argument order mirrors the ExplorerRepository constructor. All five parameter types
   * differ, so swapping two arguments fails to compile instead of passing the wrong object.
   */
  public static ExplorerRepository newInstance(OnlineStorageAccountManager accountManager,
      ResourceHelper resourceHelper, ContentObserverToRxJavaConverter contentObserverToRxJavaConverter,
      ResourceListSorter resourceListSorter, CoroutineContext ioDispatcher) {
    return new ExplorerRepository(accountManager, resourceHelper, contentObserverToRxJavaConverter, resourceListSorter, ioDispatcher);
  }
}
