/*
 * Fills the tracker and account-manager fields of a SortOrderDialog that already exists, because
 * the dialog gets these by field assignment rather than through its constructor. create wraps the
 * two providers. injectMembers asks each provider once, tracker first, and hands the values to the
 * two static setters. Other code can also call those setters to set one field alone.
 */
package com.meltarix.portal.android.onlinestorage.fragment.sortorder;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SortOrderDialog_MembersInjector implements MembersInjector<SortOrderDialog> {
  /**
   * Providers are held instead of values, so nothing is resolved until injectMembers runs.
   */
  private final Provider<Tracker> trackerProvider;

  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  public SortOrderDialog_MembersInjector(Provider<Tracker> trackerProvider,
      Provider<OnlineStorageAccountManager> accountManagerProvider) {
    this.trackerProvider = trackerProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  public static MembersInjector<SortOrderDialog> create(Provider<Tracker> trackerProvider,
      Provider<OnlineStorageAccountManager> accountManagerProvider) {
    return new SortOrderDialog_MembersInjector(trackerProvider, accountManagerProvider);
  }

  @Override
  public void injectMembers(SortOrderDialog instance) {
    injectTracker(instance, trackerProvider.get());
    injectAccountManager(instance, accountManagerProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.fragment.sortorder.SortOrderDialog.tracker")
  public static void injectTracker(SortOrderDialog instance, Tracker tracker) {
    // The direct assignment needs the field to be non-private and reachable from this package; a
    // null from the provider is stored as it is.
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.fragment.sortorder.SortOrderDialog.accountManager")
  public static void injectAccountManager(SortOrderDialog instance,
      OnlineStorageAccountManager accountManager) {
    instance.accountManager = accountManager;
  }
}
