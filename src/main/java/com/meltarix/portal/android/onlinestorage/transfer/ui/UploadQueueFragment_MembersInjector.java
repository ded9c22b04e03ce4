/*
 * Injects seven fields of an existing UploadQueueFragment, covering transfer queue access, account
 * and auto upload state, upselling and tracking, from seven javax.inject Providers held in final
 * fields. create() builds the injector. injectMembers() asks each provider once per call and
 * passes the result to the matching static inject method, which writes the field directly. Fields
 * are filled in the fixed order of injectMembers(), and any static method can be called alone to
 * set one field.
 */
package com.meltarix.portal.android.onlinestorage.transfer.ui;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.restfsrepository.UserInfoDbAccessor;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.tracking.UpsellingLabelBuilder;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPerformer;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class UploadQueueFragment_MembersInjector implements MembersInjector<UploadQueueFragment> {
  /**
   * All seven provider fields are final and set only in the constructor, with no null check; a
   * null provider fails only when injectMembers() reaches it.
   */
  private final Provider<TransferQueueHelper> transferQueueHelperProvider;

  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  private final Provider<AutoUploadManager> autoUploadManagerProvider;

  private final Provider<UpsellingPerformer> upsellingPerformerProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<UpsellingLabelBuilder> upsellingLabelBuilderProvider;

  private final Provider<UserInfoDbAccessor> userInfoDbAccessorProvider;

  /**
   * Parameter order here matches create() and is also the order in which the fields are later
   * injected.
   */
  public UploadQueueFragment_MembersInjector(
      Provider<TransferQueueHelper> transferQueueHelperProvider,
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<UpsellingPerformer> upsellingPerformerProvider, Provider<Tracker> trackerProvider,
      Provider<UpsellingLabelBuilder> upsellingLabelBuilderProvider,
      Provider<UserInfoDbAccessor> userInfoDbAccessorProvider) {
    this.transferQueueHelperProvider = transferQueueHelperProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.autoUploadManagerProvider = autoUploadManagerProvider;
    this.upsellingPerformerProvider = upsellingPerformerProvider;
    this.trackerProvider = trackerProvider;
    this.upsellingLabelBuilderProvider = upsellingLabelBuilderProvider;
    this.userInfoDbAccessorProvider = userInfoDbAccessorProvider;
  }

  /**
   * Returns the injector typed as MembersInjector<UploadQueueFragment>, so callers holding the
   * result see only injectMembers().
   */
  public static MembersInjector<UploadQueueFragment> create(
      Provider<TransferQueueHelper> transferQueueHelperProvider,
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<UpsellingPerformer> upsellingPerformerProvider, Provider<Tracker> trackerProvider,
      Provider<UpsellingLabelBuilder> upsellingLabelBuilderProvider,
      Provider<UserInfoDbAccessor> userInfoDbAccessorProvider) {
    return new UploadQueueFragment_MembersInjector(transferQueueHelperProvider, accountManagerProvider, autoUploadManagerProvider, upsellingPerformerProvider, trackerProvider, upsellingLabelBuilderProvider, userInfoDbAccessorProvider);
  }

  /**
   * The order here decides what a failure leaves behind: if the tracker provider throws, for
   * example, the first four fields are already set and the upselling label builder and user info
   * accessor are not.
   */
  @Override
  public void injectMembers(UploadQueueFragment instance) {
    injectTransferQueueHelper(instance, transferQueueHelperProvider.get());
    injectAccountManager(instance, accountManagerProvider.get());
    injectAutoUploadManager(instance, autoUploadManagerProvider.get());
    injectUpsellingPerformer(instance, upsellingPerformerProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectUpsellingLabelBuilder(instance, upsellingLabelBuilderProvider.get());
    injectUserInfoDbAccessor(instance, userInfoDbAccessorProvider.get());
  }

  /**
   * Each annotation names the fully qualified field its method writes, linking the method to that
   * field of UploadQueueFragment.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.transfer.ui.UploadQueueFragment.transferQueueHelper")
  public static void injectTransferQueueHelper(UploadQueueFragment instance,
      TransferQueueHelper transferQueueHelper) {
    instance.transferQueueHelper = transferQueueHelper;
  }

  /**
   * The account manager is stored in a field of UploadQueueFragment through this class's own
   * method, unlike the activity injector, which hands its account manager to another injector
   * class.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.transfer.ui.UploadQueueFragment.accountManager")
  public static void injectAccountManager(UploadQueueFragment instance,
      OnlineStorageAccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.transfer.ui.UploadQueueFragment.autoUploadManager")
  public static void injectAutoUploadManager(UploadQueueFragment instance,
      AutoUploadManager autoUploadManager) {
    instance.autoUploadManager = autoUploadManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.transfer.ui.UploadQueueFragment.upsellingPerformer")
  public static void injectUpsellingPerformer(UploadQueueFragment instance,
      UpsellingPerformer upsellingPerformer) {
    instance.upsellingPerformer = upsellingPerformer;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.transfer.ui.UploadQueueFragment.tracker")
  public static void injectTracker(UploadQueueFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.transfer.ui.UploadQueueFragment.upsellingLabelBuilder")
  public static void injectUpsellingLabelBuilder(UploadQueueFragment instance,
      UpsellingLabelBuilder upsellingLabelBuilder) {
    instance.upsellingLabelBuilder = upsellingLabelBuilder;
  }

  /**
   * This is the last field set by injectMembers(); writing it directly requires the field to be
   * visible from this package.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.transfer.ui.UploadQueueFragment.userInfoDbAccessor")
  public static void injectUserInfoDbAccessor(UploadQueueFragment instance,
      UserInfoDbAccessor userInfoDbAccessor) {
    instance.userInfoDbAccessor = userInfoDbAccessor;
  }
}
