/*
 * Supplies the folder metadata DAO: get() pulls the track-and-trace database from its provider and
 * asks it for the DAO, checking the result is not null.
 */
package com.meltarix.portal.android.mail.trackandtrace.di;

import com.meltarix.portal.android.mail.trackandtrace.database.TrackAndTraceDatabase;
import com.meltarix.portal.android.mail.trackandtrace.database.dao.FolderMetaDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TrackAndTraceInjectionModule_ProvideFolderMetaDaoFactory implements Factory<FolderMetaDao> {
  public final Provider<TrackAndTraceDatabase> dbProvider;

  /**
   * Only the database provider is stored; the module argument is not kept.
   */
  public TrackAndTraceInjectionModule_ProvideFolderMetaDaoFactory(TrackAndTraceInjectionModule module,
      Provider<TrackAndTraceDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public final FolderMetaDao get() {
    // Whether this is a fresh or shared database instance depends on how the provider is scoped,
    // not on this factory.
    TrackAndTraceDatabase db = dbProvider.get();
    FolderMetaDao dao = db.folderMetaDao();
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
