/*
 * Supplies the generic order metadata DAO: each get() resolves the track-and-trace database
 * through the stored provider, then returns its genericOrderMetaDao() once checked for null.
 */
package com.meltarix.portal.android.mail.trackandtrace.di;

import com.meltarix.portal.android.mail.trackandtrace.database.TrackAndTraceDatabase;
import com.meltarix.portal.android.mail.trackandtrace.database.dao.GenericOrderMetaDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TrackAndTraceInjectionModule_ProvideGenericOrderMetaDaoFactory implements Factory<GenericOrderMetaDao> {
  public final Provider<TrackAndTraceDatabase> dbProvider;

  public TrackAndTraceInjectionModule_ProvideGenericOrderMetaDaoFactory(
      TrackAndTraceInjectionModule module, Provider<TrackAndTraceDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public final GenericOrderMetaDao get() {
    // The database is resolved lazily here rather than in the constructor, so it is not needed
    // until a DAO is actually requested.
    TrackAndTraceDatabase db = dbProvider.get();
    GenericOrderMetaDao dao = db.genericOrderMetaDao();
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
