/*
 * Creates FileDownloaderForExternalOpening objects from four dependencies: a ContentResolver, the
 * account manager, an ExternalShareContextProvider and an ExternalShareNetworkRequest. The
 * constructor stores one Provider per dependency. get() fetches a value from each, in that order,
 * and passes them to newInstance, which builds the downloader. Every get() constructs a new
 * downloader, so separate calls never share one, though they can share dependencies when the
 * Providers return shared objects.
 */
package com.meltarix.portal.android.onlinestorage.utils;

import android.content.ContentResolver;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContextProvider;
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareNetworkRequest;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FileDownloaderForExternalOpening_Factory implements Factory<FileDownloaderForExternalOpening> {
  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  /**
   * Calling get() on this Provider yields an ExternalShareContextProvider object, which is passed
   * on as a plain dependency and is not itself used as a javax Provider.
   */
  private final Provider<ExternalShareContextProvider> externalShareContextLookupProvider;

  private final Provider<ExternalShareNetworkRequest> externalShareNetworkRequestProvider;

  public FileDownloaderForExternalOpening_Factory(
      Provider<ContentResolver> contentResolverProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<ExternalShareContextProvider> externalShareContextLookupProvider,
      Provider<ExternalShareNetworkRequest> externalShareNetworkRequestProvider) {
    this.contentResolverProvider = contentResolverProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.externalShareContextLookupProvider = externalShareContextLookupProvider;
    this.externalShareNetworkRequestProvider = externalShareNetworkRequestProvider;
  }

  @Override
  public FileDownloaderForExternalOpening get() {
    // Each value is resolved at the moment of the call, so the downloader receives the bindings
    // current at that time.
    return newInstance(contentResolverProvider.get(), onlineStorageAccountManagerProvider.get(), externalShareContextLookupProvider.get(), externalShareNetworkRequestProvider.get());
  }

  public static FileDownloaderForExternalOpening_Factory create(
      Provider<ContentResolver> contentResolverProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<ExternalShareContextProvider> externalShareContextLookupProvider,
      Provider<ExternalShareNetworkRequest> externalShareNetworkRequestProvider) {
    // The new factory holds only Providers, and none of them is invoked until get() runs.
    return new FileDownloaderForExternalOpening_Factory(contentResolverProvider, onlineStorageAccountManagerProvider, externalShareContextLookupProvider, externalShareNetworkRequestProvider);
  }

  public static FileDownloaderForExternalOpening newInstance(ContentResolver contentResolver,
      OnlineStorageAccountManager onlineStorageAccountManager,
      ExternalShareContextProvider externalShareContextLookup,
      ExternalShareNetworkRequest externalShareNetworkRequest) {
    // Passes the arguments straight to the constructor without any null check, so a null argument
    // reaches FileDownloaderForExternalOpening unchanged.
    return new FileDownloaderForExternalOpening(contentResolver, onlineStorageAccountManager, externalShareContextLookup, externalShareNetworkRequest);
  }
}
