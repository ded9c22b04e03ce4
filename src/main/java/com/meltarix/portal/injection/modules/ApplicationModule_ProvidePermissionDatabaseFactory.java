/*
 * Builds the Room database for permissions, stored under the file name permission-db, with the
 * default builder settings.
 */
package com.meltarix.portal.injection.modules;

import android.content.Context;

import androidx.room.Room;

import com.meltarix.portal.account.permissions.PermissionsDatabase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ApplicationModule_ProvidePermissionDatabaseFactory implements Factory {
  public final Provider<Context> contextProvider;

  public ApplicationModule_ProvidePermissionDatabaseFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    Context context = contextProvider.get();
    // Each call to get builds a separate database object over the same file. No migrations,
    // callbacks or fallback options are set on the builder.
    return Room.databaseBuilder(context, PermissionsDatabase.class, "permission-db").build();
  }
}
