/*
 * Builds an EsimTrackerHelper from a Tracker and an ESimRepository, fetching both from their
 * providers on every get() and returning a new helper each time.
 */
package com.meltarix.portal.tracking;

import com.meltarix.portal.android.mail.commons.esim.ESimRepository;
import com.meltarix.portal.android.mail.esim.di.EsimDaggerModule_ProvideEsimRepositoryFactory;
import com.meltarix.portal.android.mail.tracking.Tracker;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EsimTrackerHelper_Factory implements Factory<EsimTrackerHelper> {
  public final Provider<Tracker> trackerProvider;

  public final Provider<ESimRepository> eSimRepositoryProvider;

  /**
   * The repository argument has the concrete EsimDaggerModule_ProvideEsimRepositoryFactory type,
   * and it is stored in a Provider<ESimRepository> field, so that factory must itself be a
   * Provider<ESimRepository>.
   */
  public EsimTrackerHelper_Factory(Provider<Tracker> trackerProvider,
      EsimDaggerModule_ProvideEsimRepositoryFactory eSimRepositoryProvider) {
    this.trackerProvider = trackerProvider;
    this.eSimRepositoryProvider = eSimRepositoryProvider;
  }

  @Override
  public EsimTrackerHelper get() {
    return new EsimTrackerHelper(trackerProvider.get(), eSimRepositoryProvider.get());
  }
}
