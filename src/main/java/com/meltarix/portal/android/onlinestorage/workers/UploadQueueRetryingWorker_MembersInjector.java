/*
 * Fills the two dependency fields of an UploadQueueRetryingWorker, the transfer queue helper and
 * the auto upload manager, from providers fixed at construction time. injectMembers reads each
 * provider once and passes the value to a static method that writes the field. Those static
 * methods can also set one field alone.
 */
package com.meltarix.portal.android.onlinestorage.workers;

import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class UploadQueueRetryingWorker_MembersInjector implements MembersInjector<UploadQueueRetryingWorker> {
  private final Provider<TransferQueueHelper> transferQueueHelperProvider;

  private final Provider<AutoUploadManager> autoUploadManagerProvider;

  public UploadQueueRetryingWorker_MembersInjector(
      Provider<TransferQueueHelper> transferQueueHelperProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider) {
    this.transferQueueHelperProvider = transferQueueHelperProvider;
    this.autoUploadManagerProvider = autoUploadManagerProvider;
  }

  public static MembersInjector<UploadQueueRetryingWorker> create(
      Provider<TransferQueueHelper> transferQueueHelperProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider) {
    return new UploadQueueRetryingWorker_MembersInjector(transferQueueHelperProvider, autoUploadManagerProvider);
  }

  /**
   * The queue helper is set before the upload manager. If the first get call throws, neither field
   * is written; if the second throws, only the queue helper is set.
   */
  @Override
  public void injectMembers(UploadQueueRetryingWorker instance) {
    injectTransferQueueHelper(instance, transferQueueHelperProvider.get());
    injectAutoUploadManager(instance, autoUploadManagerProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.workers.UploadQueueRetryingWorker.transferQueueHelper")
  public static void injectTransferQueueHelper(UploadQueueRetryingWorker instance,
      TransferQueueHelper transferQueueHelper) {
    instance.transferQueueHelper = transferQueueHelper;
  }

  /**
   * Writes the field directly with no null check, so whatever the provider or caller passes,
   * including null, ends up on the worker.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.workers.UploadQueueRetryingWorker.autoUploadManager")
  public static void injectAutoUploadManager(UploadQueueRetryingWorker instance,
      AutoUploadManager autoUploadManager) {
    instance.autoUploadManager = autoUploadManager;
  }
}
