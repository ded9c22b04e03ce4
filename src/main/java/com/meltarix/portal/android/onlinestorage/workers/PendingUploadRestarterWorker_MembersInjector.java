/*
 * Fills the account manager, transfer queue helper and tracker fields of a
 * PendingUploadRestarterWorker that already exists. create stores one provider per field.
 * injectMembers reads them in that order and assigns each value through its static helper before
 * reading the next provider. Each helper writes one field directly, so a caller can replace a
 * single dependency without touching the others. The worker's fields keep default values until
 * injectMembers runs, so injection has to come before the worker uses them.
 */
package com.meltarix.portal.android.onlinestorage.workers;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class PendingUploadRestarterWorker_MembersInjector implements MembersInjector<PendingUploadRestarterWorker> {
  /**
   * A provider rather than the manager itself, so the account manager is looked up on each
   * injectMembers call instead of once when the injector is built.
   */
  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<TransferQueueHelper> transferQueueHelperProvider;

  private final Provider<Tracker> trackerProvider;

  /**
   * The three providers are stored exactly as given. Nothing checks them until injectMembers calls
   * their get methods.
   */
  public PendingUploadRestarterWorker_MembersInjector(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<TransferQueueHelper> transferQueueHelperProvider,
      Provider<Tracker> trackerProvider) {
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.transferQueueHelperProvider = transferQueueHelperProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<PendingUploadRestarterWorker> create(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<TransferQueueHelper> transferQueueHelperProvider,
      Provider<Tracker> trackerProvider) {
    return new PendingUploadRestarterWorker_MembersInjector(onlineStorageAccountManagerProvider, transferQueueHelperProvider, trackerProvider);
  }

  @Override
  public void injectMembers(PendingUploadRestarterWorker instance) {
    // The account manager is set first, the transfer queue helper second and the tracker last. If
    // the transfer queue provider throws, only onlineStorageAccountManager has been assigned.
    injectOnlineStorageAccountManager(instance, onlineStorageAccountManagerProvider.get());
    injectTransferQueueHelper(instance, transferQueueHelperProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  /**
   * Assigns the field directly, so the worker's onlineStorageAccountManager must be non-private
   * and in a package this code can reach.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.workers.PendingUploadRestarterWorker.onlineStorageAccountManager")
  public static void injectOnlineStorageAccountManager(PendingUploadRestarterWorker instance,
      OnlineStorageAccountManager onlineStorageAccountManager) {
    instance.onlineStorageAccountManager = onlineStorageAccountManager;
  }

  /**
   * Writes only transferQueueHelper. Calling it a second time overwrites the earlier value.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.workers.PendingUploadRestarterWorker.transferQueueHelper")
  public static void injectTransferQueueHelper(PendingUploadRestarterWorker instance,
      TransferQueueHelper transferQueueHelper) {
    instance.transferQueueHelper = transferQueueHelper;
  }

  /**
   * Sets the tracker field. The static helper lets a caller give the worker a Tracker without
   * reading the provider.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.workers.PendingUploadRestarterWorker.tracker")
  public static void injectTracker(PendingUploadRestarterWorker instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
