/*
 * Opens the Room-backed TrackingDatabase stored in the file tracking.db, registering schema
 * migrations before building it.
 */
package com.meltarix.portal.android.mail.tracking2.di;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.meltarix.portal.android.mail.tracking2.internal.storage.TrackingDatabase;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

import java.util.Arrays;

public final class Tracking2InjectionModule_ProvideTrackingDatabaseFactory
    implements Factory {
  public final InstanceFactory contextProvider;

  public Tracking2InjectionModule_ProvideTrackingDatabaseFactory(Tracking2InjectionModule module,
      InstanceFactory contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    Context context = (Context) contextProvider.get();
    RoomDatabase.Builder<TrackingDatabase> builder =
        Room.databaseBuilder(context, TrackingDatabase.class, "tracking.db");
    // Arrays.copyOf passes only the first three entries of ALL_MIGRATIONS, as a new array, to the
    // builder.
    builder.addMigrations(Arrays.copyOf(TrackingDatabase.ALL_MIGRATIONS, 3));
    // Each get() calls build() again and returns a separate database object.
    return builder.build();
  }
}
