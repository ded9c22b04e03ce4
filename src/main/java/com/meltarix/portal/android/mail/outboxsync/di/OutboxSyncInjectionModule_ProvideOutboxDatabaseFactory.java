/*
 * Builds the Room database stored under the name outbox, using the Context from the context
 * provider; nothing here caches the result, so each get() call builds a new instance.
 */
package com.meltarix.portal.android.mail.outboxsync.di;

import android.content.Context;

import androidx.room.Room;

import com.meltarix.portal.android.mail.outboxsync.OutboxDatabase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OutboxSyncInjectionModule_ProvideOutboxDatabaseFactory implements Factory<OutboxDatabase> {
    public final Provider<Context> contextProvider;

    public OutboxSyncInjectionModule_ProvideOutboxDatabaseFactory(
            OutboxSyncInjectionModule module,
            Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public OutboxDatabase get() {
        // When the stored schema version has no migration path, Room drops and recreates the
        // tables, discarding their rows.
        return Room
                .databaseBuilder(contextProvider.get(), OutboxDatabase.class, "outbox")
                .fallbackToDestructiveMigration()
                .build();
    }
}
