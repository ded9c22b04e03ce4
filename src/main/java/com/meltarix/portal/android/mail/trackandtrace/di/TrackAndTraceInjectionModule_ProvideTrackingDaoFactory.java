/*
 * Supplies the tracking DAO: each get() resolves the track-and-trace database through the stored
 * provider and returns its trackingDao() after a null check.
 */
package com.meltarix.portal.android.mail.trackandtrace.di;

import com.meltarix.portal.android.mail.trackandtrace.database.TrackAndTraceDatabase;
import com.meltarix.portal.android.mail.trackandtrace.database.dao.TrackingDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TrackAndTraceInjectionModule_ProvideTrackingDaoFactory implements Factory<TrackingDao> {
  public final Provider<TrackAndTraceDatabase> dbProvider;

  public TrackAndTraceInjectionModule_ProvideTrackingDaoFactory(TrackAndTraceInjectionModule module,
      Provider<TrackAndTraceDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public final TrackingDao get() {
    // The database is obtained only when a DAO is requested, so constructing this factory does not
    // open it.
    TrackAndTraceDatabase db = dbProvider.get();
    TrackingDao dao = db.trackingDao();
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
