/*
 * Fills the iapConfigurationDownloader field of a DownloadIAPConfigWorker built elsewhere, because
 * the worker receives its downloader by field injection, not through its constructor.
 * injectMembers pulls one IapConfigurationDownloader from the provider and passes it to the static
 * injectIapConfigurationDownloader, which assigns the field. The worker must get this call before
 * it uses the downloader, or the field stays unset.
 */
package com.meltarix.portal.android.inapppurchase.cocos;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DownloadIAPConfigWorker_MembersInjector implements MembersInjector<DownloadIAPConfigWorker> {
  private final Provider<IapConfigurationDownloader> iapConfigurationDownloaderProvider;

  public DownloadIAPConfigWorker_MembersInjector(
      Provider<IapConfigurationDownloader> iapConfigurationDownloaderProvider) {
    this.iapConfigurationDownloaderProvider = iapConfigurationDownloaderProvider;
  }

  public static MembersInjector<DownloadIAPConfigWorker> create(
      Provider<IapConfigurationDownloader> iapConfigurationDownloaderProvider) {
    return new DownloadIAPConfigWorker_MembersInjector(iapConfigurationDownloaderProvider);
  }

  @Override
  public void injectMembers(DownloadIAPConfigWorker instance) {
    injectIapConfigurationDownloader(instance, iapConfigurationDownloaderProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.inapppurchase.cocos.DownloadIAPConfigWorker.iapConfigurationDownloader")
  public static void injectIapConfigurationDownloader(DownloadIAPConfigWorker instance,
      IapConfigurationDownloader iapConfigurationDownloader) {
    // Writing the field directly requires it to be non-private and visible from this package.
    instance.iapConfigurationDownloader = iapConfigurationDownloader;
  }
}
