/*
 * Creates PdfPreviewViewModelFactory objects from seven providers: the Android Context, the
 * account manager, the preview repository, file utilities, the download initializer, an IO
 * CoroutineContext and a main CoroutineScope. The constructor and create only store the providers.
 * get() draws one value from each provider and passes them to newInstance, which calls the
 * PdfPreviewViewModelFactory constructor. newInstance can also be called on its own when all seven
 * values are already at hand.
 */
package com.meltarix.portal.android.onlinestorage.pdfpreview;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.oovpreview.repository.OOVPreviewRepository;
import com.meltarix.portal.android.onlinestorage.utils.FileUtilsWrapper;
import com.meltarix.portal.android.onlinestorage.workers.initializers.ExternalDownloadInitializer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

/**
 * No scope is declared, so each get() returns a new PdfPreviewViewModelFactory. Every one of the
 * seven providers is also queried again on each call.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PdfPreviewViewModelFactory_Factory implements Factory<PdfPreviewViewModelFactory> {
  // Each field holds a provider rather than a value, so nothing is resolved until get() runs.
  private final Provider<Context> contextProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<FileUtilsWrapper> fileUtilProvider;

  private final Provider<OOVPreviewRepository> oovPreviewRepositoryProvider;

  private final Provider<ExternalDownloadInitializer> workInitializerProvider;

  private final Provider<CoroutineContext> ioDispatcherProvider;

  // mainScopeProvider is read last in get(), so it is queried only after the other six providers
  // have returned.
  private final Provider<CoroutineScope> mainScopeProvider;

  // The constructor parameters put the preview repository before the file utilities, while the
  // fields are declared the other way round. The assignments go by name, so the two orders need
  // not match.
  public PdfPreviewViewModelFactory_Factory(Provider<Context> contextProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<OOVPreviewRepository> oovPreviewRepositoryProvider,
      Provider<FileUtilsWrapper> fileUtilProvider,
      Provider<ExternalDownloadInitializer> workInitializerProvider,
      Provider<CoroutineContext> ioDispatcherProvider, Provider<CoroutineScope> mainScopeProvider) {
    this.contextProvider = contextProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.oovPreviewRepositoryProvider = oovPreviewRepositoryProvider;
    this.workInitializerProvider = workInitializerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainScopeProvider = mainScopeProvider;
  }

  @Override
  public PdfPreviewViewModelFactory get() {
    // Arguments must keep the constructor's order: context, account manager, preview repository,
    // file utils, download initializer, io dispatcher, main scope. If any provider throws, nothing
    // is built.
    return newInstance(contextProvider.get(), onlineStorageAccountManagerProvider.get(), oovPreviewRepositoryProvider.get(), fileUtilProvider.get(), workInitializerProvider.get(), ioDispatcherProvider.get(), mainScopeProvider.get());
  }

  // Static counterpart of the constructor. It takes the providers in the same order, with the
  // repository before the file utilities.
  public static PdfPreviewViewModelFactory_Factory create(Provider<Context> contextProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<OOVPreviewRepository> oovPreviewRepositoryProvider,
      Provider<FileUtilsWrapper> fileUtilProvider,
      Provider<ExternalDownloadInitializer> workInitializerProvider,
      Provider<CoroutineContext> ioDispatcherProvider, Provider<CoroutineScope> mainScopeProvider) {
    return new PdfPreviewViewModelFactory_Factory(contextProvider, onlineStorageAccountManagerProvider, oovPreviewRepositoryProvider, fileUtilProvider, workInitializerProvider, ioDispatcherProvider, mainScopeProvider);
  }

  // This method skips the providers entirely. The values passed in go straight to the
  // PdfPreviewViewModelFactory constructor in the listed order, with no checks made here.
  public static PdfPreviewViewModelFactory newInstance(Context context,
      OnlineStorageAccountManager onlineStorageAccountManager,
      OOVPreviewRepository oovPreviewRepository, FileUtilsWrapper fileUtil,
      ExternalDownloadInitializer workInitializer, CoroutineContext ioDispatcher,
      CoroutineScope mainScope) {
    return new PdfPreviewViewModelFactory(context, onlineStorageAccountManager, oovPreviewRepository, fileUtil, workInitializer, ioDispatcher, mainScope);
  }
}
