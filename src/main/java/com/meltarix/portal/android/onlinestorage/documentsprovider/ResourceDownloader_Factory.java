/*
 * Builds ResourceDownloader objects for Dagger from providers of NetworkUtils,
 * FileDownloaderForExternalOpening and FileUtilsWrapper. create() wraps the three providers, and
 * get() pulls one value from each and passes them to newInstance(), which calls the constructor
 * with them in the same positional order.
 */
package com.meltarix.portal.android.onlinestorage.documentsprovider;

import com.meltarix.portal.android.onlinestorage.utils.FileDownloaderForExternalOpening;
import com.meltarix.portal.android.onlinestorage.utils.FileUtilsWrapper;
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ResourceDownloader_Factory implements Factory<ResourceDownloader> {
  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<FileDownloaderForExternalOpening> fileDownloaderProvider;

  private final Provider<FileUtilsWrapper> fileUtilProvider;

  public ResourceDownloader_Factory(Provider<NetworkUtils> networkUtilsProvider,
      Provider<FileDownloaderForExternalOpening> fileDownloaderProvider,
      Provider<FileUtilsWrapper> fileUtilProvider) {
    this.networkUtilsProvider = networkUtilsProvider;
    this.fileDownloaderProvider = fileDownloaderProvider;
    this.fileUtilProvider = fileUtilProvider;
  }

  @Override
  public ResourceDownloader get() {
    // Each call resolves all three providers again and returns a new downloader; whether the
    // helpers are shared between downloaders depends on how the supplied providers behave.
    return newInstance(networkUtilsProvider.get(), fileDownloaderProvider.get(), fileUtilProvider.get());
  }

  public static ResourceDownloader_Factory create(Provider<NetworkUtils> networkUtilsProvider,
      Provider<FileDownloaderForExternalOpening> fileDownloaderProvider,
      Provider<FileUtilsWrapper> fileUtilProvider) {
    return new ResourceDownloader_Factory(networkUtilsProvider, fileDownloaderProvider, fileUtilProvider);
  }

  /**
   * Builds a downloader straight from ready helpers, with no providers involved; the argument
   * order must stay aligned with the ResourceDownloader constructor.
   */
  public static ResourceDownloader newInstance(NetworkUtils networkUtils,
      FileDownloaderForExternalOpening fileDownloader, FileUtilsWrapper fileUtil) {
    return new ResourceDownloader(networkUtils, fileDownloader, fileUtil);
  }
}
