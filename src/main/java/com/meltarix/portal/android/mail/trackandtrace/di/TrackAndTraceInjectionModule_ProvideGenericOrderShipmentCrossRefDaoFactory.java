/*
 * Supplies the DAO for the cross-reference between generic orders and shipments: get() resolves
 * the track-and-trace database from its provider, asks it for genericOrderShipmentCrossRefDao(),
 * and rejects a null result.
 */
package com.meltarix.portal.android.mail.trackandtrace.di;

import com.meltarix.portal.android.mail.trackandtrace.database.TrackAndTraceDatabase;
import com.meltarix.portal.android.mail.trackandtrace.database.dao.GenericOrderShipmentCrossRefDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TrackAndTraceInjectionModule_ProvideGenericOrderShipmentCrossRefDaoFactory implements Factory<GenericOrderShipmentCrossRefDao> {
  public final Provider<TrackAndTraceDatabase> dbProvider;

  public TrackAndTraceInjectionModule_ProvideGenericOrderShipmentCrossRefDaoFactory(
      TrackAndTraceInjectionModule module, Provider<TrackAndTraceDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public final GenericOrderShipmentCrossRefDao get() {
    // Resolving the database on each call defers its creation until the first request, and reuse
    // of one instance depends on the provider's scope.
    TrackAndTraceDatabase db = dbProvider.get();
    GenericOrderShipmentCrossRefDao dao = db.genericOrderShipmentCrossRefDao();
    // A null DAO here throws at injection time instead of failing later inside a caller.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
