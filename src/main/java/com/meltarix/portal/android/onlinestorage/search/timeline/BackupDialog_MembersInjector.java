/*
 * Fills six dependency fields of an existing BackupDialog through Dagger's MembersInjector
 * contract. The constructor only stores Provider handles, and nothing is fetched until
 * injectMembers runs. injectMembers calls each provider's get once and passes the value to the
 * matching static inject method, which assigns the dialog's field directly. Because these are
 * plain field writes from this package, each target field in BackupDialog must be non-private, and
 * this class sets none of them before injectMembers is called.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadUiState;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.AutoUploadUiStateIconSetter;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class BackupDialog_MembersInjector implements MembersInjector<BackupDialog> {
  /**
   * Provider handles are kept instead of resolved values, so each injectMembers call asks the
   * providers again; whether that yields a fresh or a shared object is decided by the provider,
   * not here.
   */
  private final Provider<AutoUploadUiState> autoUploadUiStateProvider;

  private final Provider<TransferQueueHelper> transferQueueHelperProvider;

  private final Provider<AutoUploadUiStateIconSetter> iconSetterProvider;

  private final Provider<AutoUploadManager> autoUploadManagerProvider;

  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  private final Provider<Tracker> trackerProvider;

  public BackupDialog_MembersInjector(Provider<AutoUploadUiState> autoUploadUiStateProvider,
      Provider<TransferQueueHelper> transferQueueHelperProvider,
      Provider<AutoUploadUiStateIconSetter> iconSetterProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<Tracker> trackerProvider) {
    this.autoUploadUiStateProvider = autoUploadUiStateProvider;
    this.transferQueueHelperProvider = transferQueueHelperProvider;
    this.iconSetterProvider = iconSetterProvider;
    this.autoUploadManagerProvider = autoUploadManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.trackerProvider = trackerProvider;
  }

  /**
   * Returns the injector as the MembersInjector interface, and each call builds a separate
   * injector; since all six provider types differ, passing two arguments in the wrong order fails
   * to compile instead of wiring the wrong field.
   */
  public static MembersInjector<BackupDialog> create(
      Provider<AutoUploadUiState> autoUploadUiStateProvider,
      Provider<TransferQueueHelper> transferQueueHelperProvider,
      Provider<AutoUploadUiStateIconSetter> iconSetterProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<Tracker> trackerProvider) {
    return new BackupDialog_MembersInjector(autoUploadUiStateProvider, transferQueueHelperProvider, iconSetterProvider, autoUploadManagerProvider, accountManagerProvider, trackerProvider);
  }

  @Override
  public void injectMembers(BackupDialog instance) {
    // Fields are fetched and assigned in this fixed order; if a provider's get throws, injection
    // stops there and the fields after it are left as they were for this instance.
    injectAutoUploadUiState(instance, autoUploadUiStateProvider.get());
    injectTransferQueueHelper(instance, transferQueueHelperProvider.get());
    injectIconSetter(instance, iconSetterProvider.get());
    injectAutoUploadManager(instance, autoUploadManagerProvider.get());
    injectAccountManager(instance, accountManagerProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  /**
   * Each static inject method writes one field with no null check, so a null from the provider is
   * stored as is; the annotation string names the same field that the body assigns.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.search.timeline.BackupDialog.autoUploadUiState")
  public static void injectAutoUploadUiState(BackupDialog instance,
      AutoUploadUiState autoUploadUiState) {
    instance.autoUploadUiState = autoUploadUiState;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.search.timeline.BackupDialog.transferQueueHelper")
  public static void injectTransferQueueHelper(BackupDialog instance,
      TransferQueueHelper transferQueueHelper) {
    instance.transferQueueHelper = transferQueueHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.search.timeline.BackupDialog.iconSetter")
  public static void injectIconSetter(BackupDialog instance,
      AutoUploadUiStateIconSetter iconSetter) {
    instance.iconSetter = iconSetter;
  }

  /**
   * Being public and static, these setters can also be called with hand-built values to set one
   * field without running the whole injector.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.search.timeline.BackupDialog.autoUploadManager")
  public static void injectAutoUploadManager(BackupDialog instance,
      AutoUploadManager autoUploadManager) {
    instance.autoUploadManager = autoUploadManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.search.timeline.BackupDialog.accountManager")
  public static void injectAccountManager(BackupDialog instance,
      OnlineStorageAccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.search.timeline.BackupDialog.tracker")
  public static void injectTracker(BackupDialog instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
