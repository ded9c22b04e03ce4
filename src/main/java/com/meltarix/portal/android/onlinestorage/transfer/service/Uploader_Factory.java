/*
 * Supplies Uploader objects to Dagger from nine javax.inject Providers, one for each constructor
 * parameter. create() bundles the providers into a factory, get() draws one value from each
 * provider and passes them to newInstance(), and newInstance() alone calls the Uploader
 * constructor. Callers that already hold ready dependencies can therefore skip the providers. The
 * provider fields are final and set once, so a factory keeps the same providers for its whole life
 * while each get() asks them again.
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
public final class Uploader_Factory implements Factory<Uploader> {
  /**
   * Provides the UploadServiceExecutor that newInstance() receives as uploadExecutor, the first
   * constructor argument.
   */
  private final Provider<UploadServiceExecutor> uploadExecutorProvider;

  private final Provider<TransferQueueHelper> transferQueueHelperProvider;

  /**
   * The name says notification manager, but the type is TransferNotificationManager; it is
   * separate from channelManagerProvider below, which supplies a FileNotificationManager.
   */
  private final Provider<TransferNotificationManager> notificationManagerProvider;

  /**
   * Supplies an Android Context that is passed on as appContext; nothing here checks which kind of
   * Context the provider returns.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  /**
   * Carries a FileNotificationManager under the name channelManager; because the field name
   * differs from the type, search by type rather than by name when tracing where it is used.
   */
  private final Provider<FileNotificationManager> channelManagerProvider;

  private final Provider<AutoUploadManager> autoUploadManagerProvider;

  private final Provider<AutoUploadUiState> autoUploadUiStateProvider;

  public Uploader_Factory(Provider<UploadServiceExecutor> uploadExecutorProvider,
      Provider<TransferQueueHelper> transferQueueHelperProvider,
      Provider<TransferNotificationManager> notificationManagerProvider,
      Provider<Context> appContextProvider, Provider<NetworkUtils> networkUtilsProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<FileNotificationManager> channelManagerProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<AutoUploadUiState> autoUploadUiStateProvider) {
    this.uploadExecutorProvider = uploadExecutorProvider;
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
  public Uploader get() {
    // Arguments are evaluated left to right, so the executor provider is asked first and the auto
    // upload UI state provider last; an exception from any provider stops the rest, and no
    // Uploader is made.
    return newInstance(uploadExecutorProvider.get(), transferQueueHelperProvider.get(), notificationManagerProvider.get(), appContextProvider.get(), networkUtilsProvider.get(), onlineStorageAccountManagerProvider.get(), channelManagerProvider.get(), autoUploadManagerProvider.get(), autoUploadUiStateProvider.get());
  }

  public static Uploader_Factory create(Provider<UploadServiceExecutor> uploadExecutorProvider,
      Provider<TransferQueueHelper> transferQueueHelperProvider,
      Provider<TransferNotificationManager> notificationManagerProvider,
      Provider<Context> appContextProvider, Provider<NetworkUtils> networkUtilsProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<FileNotificationManager> channelManagerProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<AutoUploadUiState> autoUploadUiStateProvider) {
    return new Uploader_Factory(uploadExecutorProvider, transferQueueHelperProvider, notificationManagerProvider, appContextProvider, networkUtilsProvider, onlineStorageAccountManagerProvider, channelManagerProvider, autoUploadManagerProvider, autoUploadUiStateProvider);
  }

  /**
   * No two of the nine parameters share a type, so a reordered argument in the call from get()
   * fails to compile rather than passing the wrong dependency.
   */
  public static Uploader newInstance(UploadServiceExecutor uploadExecutor,
      TransferQueueHelper transferQueueHelper,
      TransferNotificationManager notificationManager, Context appContext,
      NetworkUtils networkUtils, OnlineStorageAccountManager onlineStorageAccountManager,
      FileNotificationManager channelManager, AutoUploadManager autoUploadManager,
      AutoUploadUiState autoUploadUiState) {
    return new Uploader(uploadExecutor, transferQueueHelper, notificationManager, appContext, networkUtils, onlineStorageAccountManager, channelManager, autoUploadManager, autoUploadUiState);
  }
}
