package com.meltarix.portal.android.mail.compose.di;

import androidx.room.Room;

import com.meltarix.portal.android.mail.compose.identities.IdentityDatabase;

import dagger.internal.Factory;

public final class ComposeInjectionModule_ProvideIdentityDatabaseFactory implements Factory<IdentityDatabase> {
  public final ComposeInjectionModule_ProvideContextFactory contextProvider;

  public ComposeInjectionModule_ProvideIdentityDatabaseFactory(ComposeInjectionModule module,
      ComposeInjectionModule_ProvideContextFactory contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public IdentityDatabase get() {
    // Builds a new Room database object on every call. The file name must stay exactly
    // "identitiy_db", or stored identities are looked for in another file.
    return Room.databaseBuilder(contextProvider.get(), IdentityDatabase.class, "identitiy_db").build();
  }
}
