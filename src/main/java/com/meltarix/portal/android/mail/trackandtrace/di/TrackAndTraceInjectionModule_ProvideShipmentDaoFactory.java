/*
 * Supplies the shipment DAO: get() pulls the track-and-trace database from its provider, calls
 * shipmentDao() on it and returns the result after a null check.
 */
package com.meltarix.portal.android.mail.trackandtrace.di;

import com.meltarix.portal.android.mail.trackandtrace.database.TrackAndTraceDatabase;
import com.meltarix.portal.android.mail.trackandtrace.database.dao.ShipmentDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TrackAndTraceInjectionModule_ProvideShipmentDaoFactory implements Factory<ShipmentDao> {
  public final Provider<TrackAndTraceDatabase> dbProvider;

  public TrackAndTraceInjectionModule_ProvideShipmentDaoFactory(TrackAndTraceInjectionModule module,
      Provider<TrackAndTraceDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public final ShipmentDao get() {
    // Database creation is deferred to this point, so building the factory does not open the
    // database.
    TrackAndTraceDatabase db = dbProvider.get();
    ShipmentDao dao = db.shipmentDao();
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
