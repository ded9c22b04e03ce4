/*
 * Creates the Room-backed IdentityDatabase for the compose graph, taking the Context from an
 * injected provider that is resolved only when get runs.
 */
package com.meltarix.portal.android.mail.compose.di;

import android.content.Context;

import androidx.room.Room;

import com.meltarix.portal.android.mail.compose.identities.IdentityDatabase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ComposeInjectionModule_ProvideIdentityDatabaseFactory implements Factory<IdentityDatabase> {
  public final Provider<Context> contextProvider;

  public ComposeInjectionModule_ProvideIdentityDatabaseFactory(ComposeInjectionModule module,
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ComposeInjectionModule_ProvideIdentityDatabaseFactory create(
      ComposeInjectionModule module, Provider<Context> contextProvider) {
    return new ComposeInjectionModule_ProvideIdentityDatabaseFactory(module, contextProvider);
  }

  /**
   * Each call runs databaseBuilder and build again, so every call returns a separate database
   * object; the name string is the database name Room stores on disk, and changing it would point
   * Room at a different database, leaving data stored under the old name unread.
   */
  @Override
  public IdentityDatabase get() {
    return Room.databaseBuilder(contextProvider.get(), IdentityDatabase.class, "identitiy_db").build();
  }
}
