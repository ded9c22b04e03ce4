/*
 * Dagger factory producing an InboxAdDeleteTracker from an InboxAdsRepository and a Tracker, both
 * fetched from their providers on every get() call.
 */
package com.meltarix.portal.android.mail.advertising.domain.deletion;

import com.meltarix.portal.android.mail.advertising.data.repository.inboxad.InboxAdsRepository;
import com.meltarix.portal.android.mail.tracking.Tracker;

import dagger.internal.DelegateFactory;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InboxAdDeleteTracker_Factory implements Factory<InboxAdDeleteTracker> {
  public final Provider<InboxAdsRepository> inboxAdsRepositoryProvider;

  public final Provider<Tracker> trackerProvider;

  /**
   * The repository arrives as a DelegateFactory, Dagger's placeholder for a dependency cycle; its
   * delegate must be set before get() runs, or the repository lookup fails.
   */
  public InboxAdDeleteTracker_Factory(DelegateFactory<InboxAdsRepository> inboxAdsRepositoryProvider,
      Provider<Tracker> trackerProvider) {
    this.inboxAdsRepositoryProvider = inboxAdsRepositoryProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public InboxAdDeleteTracker get() {
    return new InboxAdDeleteTracker(inboxAdsRepositoryProvider.get(), trackerProvider.get());
  }
}
