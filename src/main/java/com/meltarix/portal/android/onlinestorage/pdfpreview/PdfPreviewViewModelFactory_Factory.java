package com.meltarix.portal.android.onlinestorage.pdfpreview;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.oovpreview.repository.OOVPreviewRepository;
import com.meltarix.portal.android.onlinestorage.utils.FileUtilsWrapper;
import com.meltarix.portal.android.onlinestorage.workers.initializers.ExternalDownloadInitializer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No scope is declared, so each get() returns a new PdfPreviewViewModelFactory. Every one of the
 * four providers is also queried again on each call.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PdfPreviewViewModelFactory_Factory implements Factory<PdfPreviewViewModelFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<FileUtilsWrapper> fileUtilProvider;

  private final Provider<OOVPreviewRepository> oovPreviewRepositoryProvider;

  private final Provider<ExternalDownloadInitializer> workInitializerProvider;

  public PdfPreviewViewModelFactory_Factory(Provider<Context> contextProvider,
      Provider<FileUtilsWrapper> fileUtilProvider,
      Provider<OOVPreviewRepository> oovPreviewRepositoryProvider,
      Provider<ExternalDownloadInitializer> workInitializerProvider) {
    this.contextProvider = contextProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.oovPreviewRepositoryProvider = oovPreviewRepositoryProvider;
    this.workInitializerProvider = workInitializerProvider;
  }

  @Override
  public PdfPreviewViewModelFactory get() {
    // Arguments must keep the constructor's order: context, file utils, preview repository,
    // download initializer. If any provider throws, nothing is built.
    return newInstance(contextProvider.get(), fileUtilProvider.get(), oovPreviewRepositoryProvider.get(), workInitializerProvider.get());
  }

  public static PdfPreviewViewModelFactory_Factory create(Provider<Context> contextProvider,
      Provider<FileUtilsWrapper> fileUtilProvider,
      Provider<OOVPreviewRepository> oovPreviewRepositoryProvider,
      Provider<ExternalDownloadInitializer> workInitializerProvider) {
    return new PdfPreviewViewModelFactory_Factory(contextProvider, fileUtilProvider, oovPreviewRepositoryProvider, workInitializerProvider);
  }

  // Builds the factory from ready-made values. This lets callers or tests skip the providers
  // entirely.
  public static PdfPreviewViewModelFactory newInstance(Context context, FileUtilsWrapper fileUtil,
      OOVPreviewRepository oovPreviewRepository, ExternalDownloadInitializer workInitializer) {
    return new PdfPreviewViewModelFactory(context, fileUtil, oovPreviewRepository, workInitializer);
  }
}
