/*
 * Fills the two injected fields of a SearchActivity from providers held since construction.
 * injectMembers pulls one value from each provider and hands it to a static setter that writes the
 * field directly. The static setters can also be called alone with ready-made values, skipping the
 * providers entirely.
 */
package com.meltarix.portal.android.onlinestorage.search.search;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  // Consulted once per injectMembers call; whether that yields a shared or a fresh account manager
  // depends on the provider, not on this class.
  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<Tracker> trackerProvider;

  public SearchActivity_MembersInjector(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<Tracker> trackerProvider) {
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<SearchActivity> create(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<Tracker> trackerProvider) {
    return new SearchActivity_MembersInjector(onlineStorageAccountManagerProvider, trackerProvider);
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    // The account manager is fetched and assigned before the tracker, so if either get() throws,
    // any field after it stays unassigned.
    injectOnlineStorageAccountManager(instance, onlineStorageAccountManagerProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.search.search.SearchActivity.onlineStorageAccountManager")
  public static void injectOnlineStorageAccountManager(SearchActivity instance,
      OnlineStorageAccountManager onlineStorageAccountManager) {
    // A direct field write, so SearchActivity must keep this field non-private and reachable from
    // this package.
    instance.onlineStorageAccountManager = onlineStorageAccountManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.search.search.SearchActivity.tracker")
  public static void injectTracker(SearchActivity instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
