/*
 * Builds Downloader objects from nine dependencies, among them the download executor, the transfer
 * queue helper, two notification managers, the app context, network utilities, the account manager
 * and the auto upload state. get resolves every provider and hands the results to newInstance,
 * which calls the Downloader constructor directly. newInstance can also be called with objects
 * already at hand, skipping the providers. The factory holds no Downloader, so each get call
 * constructs a new one.
 */
package com.meltarix.portal.android.onlinestorage.transfer.service;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadUiState;
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.android.onlinestorage.transfer.notification.TransferNotificationManager;
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class Downloader_Factory implements Factory<Downloader> {
  /**
   * All nine providers are stored unresolved; none is asked for a value until get runs.
   */
  private final Provider<DownloadServiceExecutor> downloadExecutorProvider;

  private final Provider<TransferQueueHelper> transferQueueHelperProvider;

  /**
   * This supplies the TransferNotificationManager, while channelManagerProvider below supplies the
   * FileNotificationManager. The field names do not follow their types, so match by type when
   * editing.
   */
  private final Provider<TransferNotificationManager> notificationManagerProvider;

  /**
   * Resolved on each get and passed as the fourth constructor argument, which is named appContext.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<FileNotificationManager> channelManagerProvider;

  private final Provider<AutoUploadManager> autoUploadManagerProvider;

  private final Provider<AutoUploadUiState> autoUploadUiStateProvider;

  public Downloader_Factory(Provider<DownloadServiceExecutor> downloadExecutorProvider,
      Provider<TransferQueueHelper> transferQueueHelperProvider,
      Provider<TransferNotificationManager> notificationManagerProvider,
      Provider<Context> appContextProvider, Provider<NetworkUtils> networkUtilsProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<FileNotificationManager> channelManagerProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<AutoUploadUiState> autoUploadUiStateProvider) {
    this.downloadExecutorProvider = downloadExecutorProvider;
    this.transferQueueHelperProvider = transferQueueHelperProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.appContextProvider = appContextProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.channelManagerProvider = channelManagerProvider;
    this.autoUploadManagerProvider = autoUploadManagerProvider;
    this.autoUploadUiStateProvider = autoUploadUiStateProvider;
  }

  @Override
  public Downloader get() {
    // Java evaluates arguments left to right, so the providers are asked in field order. If one
    // throws, the remaining ones are not called and no Downloader is built.
    return newInstance(downloadExecutorProvider.get(), transferQueueHelperProvider.get(), notificationManagerProvider.get(), appContextProvider.get(), networkUtilsProvider.get(), onlineStorageAccountManagerProvider.get(), channelManagerProvider.get(), autoUploadManagerProvider.get(), autoUploadUiStateProvider.get());
  }

  /**
   * Wraps the providers in a new factory, with the argument order matching both the constructor
   * and get.
   */
  public static Downloader_Factory create(
      Provider<DownloadServiceExecutor> downloadExecutorProvider,
      Provider<TransferQueueHelper> transferQueueHelperProvider,
      Provider<TransferNotificationManager> notificationManagerProvider,
      Provider<Context> appContextProvider, Provider<NetworkUtils> networkUtilsProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<FileNotificationManager> channelManagerProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<AutoUploadUiState> autoUploadUiStateProvider) {
    return new Downloader_Factory(downloadExecutorProvider, transferQueueHelperProvider, notificationManagerProvider, appContextProvider, networkUtilsProvider, onlineStorageAccountManagerProvider, channelManagerProvider, autoUploadManagerProvider, autoUploadUiStateProvider);
  }

  /**
   * Arguments are passed by position, so this order must stay in step with the Downloader
   * constructor's parameter order. A new Downloader dependency needs a parameter here, a provider
   * field, and entries in the constructor, in create and in get.
   */
  public static Downloader newInstance(DownloadServiceExecutor downloadExecutor,
      TransferQueueHelper transferQueueHelper,
      TransferNotificationManager notificationManager, Context appContext,
      NetworkUtils networkUtils, OnlineStorageAccountManager onlineStorageAccountManager,
      FileNotificationManager channelManager, AutoUploadManager autoUploadManager,
      AutoUploadUiState autoUploadUiState) {
    return new Downloader(downloadExecutor, transferQueueHelper, notificationManager, appContext, networkUtils, onlineStorageAccountManager, channelManager, autoUploadManager, autoUploadUiState);
  }
}
