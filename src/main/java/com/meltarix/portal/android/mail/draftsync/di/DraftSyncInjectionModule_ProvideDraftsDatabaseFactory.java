/*
 * Opens the Room database named drafts for the DraftDatabase class. The module's ALL_MIGRATIONS
 * are registered so that an older on-device schema is upgraded through those migrations.
 */
package com.meltarix.portal.android.mail.draftsync.di;

import android.content.Context;

import androidx.room.Room;

import com.meltarix.portal.android.mail.draftsync.DraftDatabase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DraftSyncInjectionModule_ProvideDraftsDatabaseFactory implements Factory {
  public final DraftSyncInjectionModule module;

  public final Provider<Context> contextProvider;

  public DraftSyncInjectionModule_ProvideDraftsDatabaseFactory(DraftSyncInjectionModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    // Each get builds a new database object; whether one instance is shared depends on how this
    // factory is scoped where it is used.
    return Room.databaseBuilder(contextProvider.get(), DraftDatabase.class, "drafts").addMigrations(module.ALL_MIGRATIONS).build();
  }
}
