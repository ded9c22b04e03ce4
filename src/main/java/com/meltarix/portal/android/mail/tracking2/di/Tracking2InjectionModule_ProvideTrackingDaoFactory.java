/*
 * Obtains the TrackingDao from the TrackingDatabase resolved on each get(), exposing the DAO as a
 * binding of its own.
 */
package com.meltarix.portal.android.mail.tracking2.di;

import com.meltarix.portal.android.mail.tracking2.internal.storage.TrackingDao;
import com.meltarix.portal.android.mail.tracking2.internal.storage.TrackingDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class Tracking2InjectionModule_ProvideTrackingDaoFactory
    implements Factory {
  public final Provider<TrackingDatabase> dbProvider;

  public Tracking2InjectionModule_ProvideTrackingDaoFactory(Tracking2InjectionModule module,
      Provider<TrackingDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public final Object get() {
    TrackingDatabase db = dbProvider.get();
    TrackingDao dao = db.trackingDao();
    // Throws NullPointerException if trackingDao() returned null, so a missing DAO fails here
    // instead of later inside storage code.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
