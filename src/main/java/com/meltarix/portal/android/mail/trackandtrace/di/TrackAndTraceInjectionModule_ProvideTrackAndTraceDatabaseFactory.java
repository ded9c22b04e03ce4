/*
 * Builds the track-and-trace Room database from the injected Context, registering migrations and
 * allowing a destructive rebuild when none applies; the DAO factories in this package take a
 * provider of this database type.
 */
package com.meltarix.portal.android.mail.trackandtrace.di;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.meltarix.portal.android.mail.trackandtrace.database.TrackAndTraceDatabase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.util.Arrays;

public final class TrackAndTraceInjectionModule_ProvideTrackAndTraceDatabaseFactory implements Factory<TrackAndTraceDatabase> {
  public final Provider<Context> contextProvider;

  public TrackAndTraceInjectionModule_ProvideTrackAndTraceDatabaseFactory(
      TrackAndTraceInjectionModule module, Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final TrackAndTraceDatabase get() {
    Context context = contextProvider.get();
    // The file name picks which on-disk database is opened; changing it would start from a new,
    // empty database rather than the existing one.
    RoomDatabase.Builder<TrackAndTraceDatabase> builder = Room.databaseBuilder(context,
        TrackAndTraceDatabase.class, "track_and_trace_v3.db");
    // Arrays.copyOf with length 2 passes only the first two entries of ALL_MIGRATIONS, so any
    // entry at index 2 or later is not registered here.
    builder.addMigrations(Arrays.copyOf(TrackAndTraceDatabase.ALL_MIGRATIONS, 2));
    // Migration is not required, destructive migration on downgrade is allowed
    builder.fallbackToDestructiveMigration();
    // Each call builds a new database instance; sharing one across DAO factories depends on how
    // this factory's provider is scoped.
    return builder.build();
  }
}
