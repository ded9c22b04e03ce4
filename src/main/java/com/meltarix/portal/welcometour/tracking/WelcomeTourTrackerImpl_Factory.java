/*
 * Builds a new WelcomeTourTrackerImpl on each get() call and hands it the account manager and
 * tracker as lazy handles rather than resolved objects, so neither dependency is fetched until the
 * tracker first asks for it.
 */
package com.meltarix.portal.welcometour.tracking;

import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideAccountManagerFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class WelcomeTourTrackerImpl_Factory implements Factory<WelcomeTourTrackerImpl> {
  public final Provider<AccountManager> accountManagerLazyProvider;

  public final Provider<Tracker> trackerLazyProvider;

  public WelcomeTourTrackerImpl_Factory(ApplicationModule_ProvideAccountManagerFactory accountManagerLazyProvider,
      Provider<Tracker> trackerLazyProvider) {
    this.accountManagerLazyProvider = accountManagerLazyProvider;
    this.trackerLazyProvider = trackerLazyProvider;
  }

  @Override
  public WelcomeTourTrackerImpl get() {
    // DoubleCheck.lazy makes the first get() on a handle call the provider and later calls reuse
    // that result; the handles are new on each call, so that reuse holds per tracker.
    return new WelcomeTourTrackerImpl(DoubleCheck.lazy(accountManagerLazyProvider), DoubleCheck.lazy(trackerLazyProvider));
  }
}
