/*
 * Supplies the BrainTrackingEventDao by resolving the BrainDatabase provider on each get call and
 * handing the database to the module's provideDatabaseDao method. The result is checked for null
 * before it is returned.
 */
package com.meltarix.portal.android.mail.tracking.di;

import com.meltarix.portal.android.mail.tracking.brain.BrainDatabase;
import com.meltarix.portal.android.mail.tracking.brain.BrainTrackingEventDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.meltarix.portal.android.mail.tracking.TrackingScope")
@QualifierMetadata
@DaggerGenerated
public final class TrackingInjectionModule_ProvideDatabaseDaoFactory implements Factory<BrainTrackingEventDao> {
  private final TrackingInjectionModule module;

  private final Provider<BrainDatabase> dbProvider;

  public TrackingInjectionModule_ProvideDatabaseDaoFactory(TrackingInjectionModule module,
      Provider<BrainDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public BrainTrackingEventDao get() {
    // The database provider is asked on every call, so whether the same database and DAO come back
    // depends on that provider, not on this class.
    return provideDatabaseDao(module, dbProvider.get());
  }

  public static TrackingInjectionModule_ProvideDatabaseDaoFactory create(
      TrackingInjectionModule module, Provider<BrainDatabase> dbProvider) {
    return new TrackingInjectionModule_ProvideDatabaseDaoFactory(module, dbProvider);
  }

  public static BrainTrackingEventDao provideDatabaseDao(TrackingInjectionModule instance,
      BrainDatabase db) {
    // A null DAO from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideDatabaseDao(db));
  }
}
