/*
 * Builds the Room-backed MailDatabase kept in the database file mail_room.db. get takes a Context
 * from the injected provider, then sets up a Room builder that permits main-thread queries and
 * registers schema migrations before building. Each call builds a new database object.
 */
package com.meltarix.portal.android.database.room;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.util.Arrays;

public final class MailDatabaseInjectionModule_ProvideMailDatabaseFactory implements Factory<MailDatabase> {
    public final Provider<Context> contextProvider;

    public MailDatabaseInjectionModule_ProvideMailDatabaseFactory(MailDatabaseInjectionModule module, Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final MailDatabase get() {
        Context context = this.contextProvider.get();
        RoomDatabase.Builder builder = Room.databaseBuilder(context, MailDatabase.class, "mail_room.db");
        // Queries on the main thread are permitted for this database
        builder.allowMainThreadQueries();
        // Hands Room a copy of the first 24 elements of ALL_MIGRATIONS as the varargs array; Room
        // applies them to step the schema when the stored version differs from the current one.
        builder.addMigrations(Arrays.copyOf(MailDatabase.ALL_MIGRATIONS, 24));
        // The builder is used as a raw type, so build returns a RoomDatabase and the cast recovers
        // MailDatabase.
        return (MailDatabase) builder.build();
    }
}
