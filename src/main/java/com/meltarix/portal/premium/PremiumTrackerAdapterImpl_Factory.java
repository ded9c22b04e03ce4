/*
 * Creates a PremiumTrackerAdapterImpl from a Tracker and an AccountManager, both resolved on every
 * get(). The tracker adapter binding factory delegates to it.
 */
package com.meltarix.portal.premium;

import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideAccountManagerFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PremiumTrackerAdapterImpl_Factory implements Factory<PremiumTrackerAdapterImpl> {
  public final Provider<Tracker> trackerProvider;

  public final Provider<AccountManager> accountManagerProvider;

  /**
   * The account-manager factory is the first constructor parameter, while get() passes the tracker
   * first to the implementation, so keep the two orders apart when wiring call sites.
   */
  public PremiumTrackerAdapterImpl_Factory(
      ApplicationModule_ProvideAccountManagerFactory accountManagerProvider,
      Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public PremiumTrackerAdapterImpl get() {
    return new PremiumTrackerAdapterImpl(trackerProvider.get(), accountManagerProvider.get());
  }
}
