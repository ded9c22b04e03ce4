/*
 * Builds the Room database for inbox ads under the name inboxads, using the application context
 * taken from the module's mail application. It registers the advertising migrations before
 * build().
 */
package com.meltarix.portal.injection.modules;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.meltarix.portal.android.mail.advertising.data.local.database.inboxad.InboxAdRoomDatabase;
import com.meltarix.portal.android.mail.advertising.data.local.migration.AdvertisingDatabaseMigration;

import dagger.internal.Factory;

import java.util.Arrays;

public final class ApplicationModule_ProvideInboxAdRoomDatabaseFactory implements Factory {
  public final ApplicationModule module;

  public ApplicationModule_ProvideInboxAdRoomDatabaseFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    Context applicationContext = module.getMailApplication().getApplicationContext();
    RoomDatabase.Builder<InboxAdRoomDatabase> builder =
        Room.databaseBuilder(applicationContext, InboxAdRoomDatabase.class, "inboxads");
    // Arrays.copyOf with a length of 27 passes the first 27 entries of ALL_MIGRATIONS as a new
    // array. If migrations are added to that array, this count decides whether they get
    // registered.
    builder.addMigrations(Arrays.copyOf(AdvertisingDatabaseMigration.ALL_MIGRATIONS, 27));
    // Drops and recreates all tables when no migration path exists, including on downgrade
    builder.fallbackToDestructiveMigration(true);
    return builder.build();
  }
}
