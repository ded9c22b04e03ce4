/*
 * Sets the transfer queue helper and tracker fields of an already created DownloadQueueFragment
 * from two javax.inject Providers. injectMembers() fetches each value and assigns it through a
 * static method, with the transfer queue helper first. The static methods write the fields
 * directly and can also set one field alone.
 */
package com.meltarix.portal.android.onlinestorage.transfer.ui;

import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class DownloadQueueFragment_MembersInjector implements MembersInjector<DownloadQueueFragment> {
  private final Provider<TransferQueueHelper> transferQueueHelperProvider;

  private final Provider<Tracker> trackerProvider;

  public DownloadQueueFragment_MembersInjector(
      Provider<TransferQueueHelper> transferQueueHelperProvider, Provider<Tracker> trackerProvider) {
    this.transferQueueHelperProvider = transferQueueHelperProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<DownloadQueueFragment> create(
      Provider<TransferQueueHelper> transferQueueHelperProvider, Provider<Tracker> trackerProvider) {
    return new DownloadQueueFragment_MembersInjector(transferQueueHelperProvider, trackerProvider);
  }

  /**
   * Each call asks both providers again, so injecting the same fragment twice replaces both fields
   * with whatever the providers return the second time; if the tracker provider throws, the helper
   * is already set.
   */
  @Override
  public void injectMembers(DownloadQueueFragment instance) {
    injectTransferQueueHelper(instance, transferQueueHelperProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.transfer.ui.DownloadQueueFragment.transferQueueHelper")
  public static void injectTransferQueueHelper(DownloadQueueFragment instance,
      TransferQueueHelper transferQueueHelper) {
    instance.transferQueueHelper = transferQueueHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.transfer.ui.DownloadQueueFragment.tracker")
  public static void injectTracker(DownloadQueueFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
