/*
 * Supplies the generic order DAO by resolving the track-and-trace database from its provider and
 * calling genericOrderDao() on it each time get() runs.
 */
package com.meltarix.portal.android.mail.trackandtrace.di;

import com.meltarix.portal.android.mail.trackandtrace.database.TrackAndTraceDatabase;
import com.meltarix.portal.android.mail.trackandtrace.database.dao.GenericOrderDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TrackAndTraceInjectionModule_ProvideGenericOrderDaoFactory implements Factory<GenericOrderDao> {
  public final Provider<TrackAndTraceDatabase> dbProvider;

  public TrackAndTraceInjectionModule_ProvideGenericOrderDaoFactory(TrackAndTraceInjectionModule module,
      Provider<TrackAndTraceDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public final GenericOrderDao get() {
    TrackAndTraceDatabase db = dbProvider.get();
    // The DAO is taken from the database on every call, so callers get whatever instance that
    // database returns for it.
    GenericOrderDao dao = db.genericOrderDao();
    // Throws if the database returned null, so no consumer receives a null DAO.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
