/*
 * Opens the Room DomainDatabase named domain-database with the module's context, building a new
 * database object on every get().
 */
package com.meltarix.portal.android.mail.emig.di;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.meltarix.portal.android.mail.emig.room.DomainDatabase;

import dagger.internal.Factory;

public final class EmigDomainsInjectionModule_ProvideDomainDatabaseFactory implements Factory<DomainDatabase> {
  public final EmigDomainsInjectionModule module;

  public EmigDomainsInjectionModule_ProvideDomainDatabaseFactory(EmigDomainsInjectionModule module) {
    this.module = module;
  }

  @Override
  public DomainDatabase get() {
    RoomDatabase.Builder<DomainDatabase> builder =
        Room.databaseBuilder(module.context, DomainDatabase.class, "domain-database");
    // Lets queries run on the main thread; without it, Room throws IllegalStateException when a
    // DAO call is made there.
    builder.allowMainThreadQueries();
    return builder.build();
  }
}
