/*
 * Creates InboxAdDeleteTracker objects for Dagger by pairing an InboxAdsRepository with a Tracker.
 * Both are fetched from their providers on every get, and a new object is constructed each time
 * because the binding is unscoped.
 */
package com.meltarix.portal.ads.inboxad;

import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.repository.InboxAdsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InboxAdDeleteTracker_Factory implements Factory<InboxAdDeleteTracker> {
  private final Provider<InboxAdsRepository> inboxAdsRepositoryProvider;
  private final Provider<Tracker> trackerProvider;

  public InboxAdDeleteTracker_Factory(
      Provider<InboxAdsRepository> inboxAdsRepositoryProvider, Provider<Tracker> trackerProvider) {
    this.inboxAdsRepositoryProvider = inboxAdsRepositoryProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public InboxAdDeleteTracker get() {
    // The repository is fetched before the tracker. Whether either is shared between calls depends
    // on how their own providers are scoped, not on this factory.
    return newInstance(inboxAdsRepositoryProvider.get(), trackerProvider.get());
  }

  public static InboxAdDeleteTracker_Factory create(
      Provider<InboxAdsRepository> inboxAdsRepositoryProvider, Provider<Tracker> trackerProvider) {
    return new InboxAdDeleteTracker_Factory(inboxAdsRepositoryProvider, trackerProvider);
  }

  public static InboxAdDeleteTracker newInstance(
      InboxAdsRepository inboxAdsRepository, Tracker tracker) {
    return new InboxAdDeleteTracker(inboxAdsRepository, tracker);
  }
}
