/*
 * Fills the dependency fields of an UploadPreparationWorker that already exists, taking each value
 * from a javax.inject Provider. The eight providers are fixed when the injector is built, through
 * either the constructor or create. injectMembers then asks each provider for a value and hands it
 * to the matching static inject method, which writes one field on the worker. The static methods
 * can also be called on their own to set a single field.
 */
package com.meltarix.portal.android.onlinestorage.workers;

import android.content.ContentResolver;

import com.meltarix.portal.android.onlinestorage.appmon.CloudAppMonProxy;
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.android.onlinestorage.utils.FileImportHelper;
import com.meltarix.portal.android.onlinestorage.utils.FileUtilsWrapper;
import com.meltarix.portal.android.onlinestorage.utils.ResourceHelperWrapper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The injector holds no state besides the eight providers, so one injector can be applied to any
 * number of workers. Each call to injectMembers asks the providers again rather than reusing
 * values from an earlier call.
 */
@QualifierMetadata
@DaggerGenerated
public final class UploadPreparationWorker_MembersInjector implements MembersInjector<UploadPreparationWorker> {
  /**
   * Each provider field is final and set only in the constructor. A provider is consulted only
   * when injectMembers runs, not when the injector is built.
   */
  private final Provider<FileImportHelper> fileImportHelperProvider;

  private final Provider<FileNotificationManager> fileNotificationManagerProvider;

  private final Provider<FileUtilsWrapper> fileUtilsWrapperProvider;

  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CloudAppMonProxy> cloudAppMonProxyProvider;

  private final Provider<TransferQueueHelper> transferQueueHelperProvider;

  private final Provider<ResourceHelperWrapper> resourceHelperWrapperProvider;

  /**
   * Stores the providers as given, with no null check. A null provider only shows up later, as a
   * NullPointerException when injectMembers calls get on it.
   */
  public UploadPreparationWorker_MembersInjector(Provider<FileImportHelper> fileImportHelperProvider,
      Provider<FileNotificationManager> fileNotificationManagerProvider,
      Provider<FileUtilsWrapper> fileUtilsWrapperProvider,
      Provider<ContentResolver> contentResolverProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CloudAppMonProxy> cloudAppMonProxyProvider,
      Provider<TransferQueueHelper> transferQueueHelperProvider,
      Provider<ResourceHelperWrapper> resourceHelperWrapperProvider) {
    this.fileImportHelperProvider = fileImportHelperProvider;
    this.fileNotificationManagerProvider = fileNotificationManagerProvider;
    this.fileUtilsWrapperProvider = fileUtilsWrapperProvider;
    this.contentResolverProvider = contentResolverProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.cloudAppMonProxyProvider = cloudAppMonProxyProvider;
    this.transferQueueHelperProvider = transferQueueHelperProvider;
    this.resourceHelperWrapperProvider = resourceHelperWrapperProvider;
  }

  /**
   * Static entry point that takes the same eight providers in the same order as the constructor
   * and only forwards them to it. It returns a new injector on every call; nothing is cached here.
   */
  public static MembersInjector<UploadPreparationWorker> create(
      Provider<FileImportHelper> fileImportHelperProvider,
      Provider<FileNotificationManager> fileNotificationManagerProvider,
      Provider<FileUtilsWrapper> fileUtilsWrapperProvider,
      Provider<ContentResolver> contentResolverProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CloudAppMonProxy> cloudAppMonProxyProvider,
      Provider<TransferQueueHelper> transferQueueHelperProvider,
      Provider<ResourceHelperWrapper> resourceHelperWrapperProvider) {
    return new UploadPreparationWorker_MembersInjector(fileImportHelperProvider, fileNotificationManagerProvider, fileUtilsWrapperProvider, contentResolverProvider, ioDispatcherProvider, cloudAppMonProxyProvider, transferQueueHelperProvider, resourceHelperWrapperProvider);
  }

  /**
   * Writes the eight fields in a fixed order with one get call per provider, so a single injection
   * triggers eight get calls. If a get call throws, the fields already written stay set and the
   * later ones keep whatever value the worker had before.
   */
  @Override
  public void injectMembers(UploadPreparationWorker instance) {
    injectFileImportHelper(instance, fileImportHelperProvider.get());
    injectFileNotificationManager(instance, fileNotificationManagerProvider.get());
    injectFileUtilsWrapper(instance, fileUtilsWrapperProvider.get());
    injectContentResolver(instance, contentResolverProvider.get());
    // The dispatcher is handled like any other value: this step does not switch threads, it only
    // stores the CoroutineDispatcher on the worker.
    injectIoDispatcher(instance, ioDispatcherProvider.get());
    injectCloudAppMonProxy(instance, cloudAppMonProxyProvider.get());
    injectTransferQueueHelper(instance, transferQueueHelperProvider.get());
    injectResourceHelperWrapper(instance, resourceHelperWrapperProvider.get());
  }

  /**
   * Assigns the worker field directly, so that field must be visible from this package rather than
   * private. The annotation records the fully qualified name of the field being written. The same
   * pattern holds for each static inject method below, and none of them checks for null.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.workers.UploadPreparationWorker.fileImportHelper")
  public static void injectFileImportHelper(UploadPreparationWorker instance,
      FileImportHelper fileImportHelper) {
    instance.fileImportHelper = fileImportHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.workers.UploadPreparationWorker.fileNotificationManager")
  public static void injectFileNotificationManager(UploadPreparationWorker instance,
      FileNotificationManager fileNotificationManager) {
    instance.fileNotificationManager = fileNotificationManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.workers.UploadPreparationWorker.fileUtilsWrapper")
  public static void injectFileUtilsWrapper(UploadPreparationWorker instance,
      FileUtilsWrapper fileUtilsWrapper) {
    instance.fileUtilsWrapper = fileUtilsWrapper;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.workers.UploadPreparationWorker.contentResolver")
  public static void injectContentResolver(UploadPreparationWorker instance,
      ContentResolver contentResolver) {
    instance.contentResolver = contentResolver;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.workers.UploadPreparationWorker.ioDispatcher")
  public static void injectIoDispatcher(UploadPreparationWorker instance,
      CoroutineDispatcher ioDispatcher) {
    instance.ioDispatcher = ioDispatcher;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.workers.UploadPreparationWorker.cloudAppMonProxy")
  public static void injectCloudAppMonProxy(UploadPreparationWorker instance,
      CloudAppMonProxy cloudAppMonProxy) {
    instance.cloudAppMonProxy = cloudAppMonProxy;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.workers.UploadPreparationWorker.transferQueueHelper")
  public static void injectTransferQueueHelper(UploadPreparationWorker instance,
      TransferQueueHelper transferQueueHelper) {
    instance.transferQueueHelper = transferQueueHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.workers.UploadPreparationWorker.resourceHelperWrapper")
  public static void injectResourceHelperWrapper(UploadPreparationWorker instance,
      ResourceHelperWrapper resourceHelperWrapper) {
    instance.resourceHelperWrapper = resourceHelperWrapper;
  }
}
