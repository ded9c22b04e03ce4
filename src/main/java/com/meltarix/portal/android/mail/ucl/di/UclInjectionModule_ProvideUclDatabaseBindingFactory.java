/*
 * Opens the Room database for this feature from the application Context supplied by the stored
 * provider.
 */
package com.meltarix.portal.android.mail.ucl.di;

import android.content.Context;

import androidx.room.Room;

import com.meltarix.portal.android.mail.ucl.database.UclDatabase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UclInjectionModule_ProvideUclDatabaseBindingFactory
    implements Factory<UclDatabase> {
  public final Provider<Context> appContextProvider;

  public UclInjectionModule_ProvideUclDatabaseBindingFactory(
      UclInjectionModule module, Provider<Context> appContextProvider) {

    this.appContextProvider = appContextProvider;
  }

  @Override
  public final UclDatabase get() {
    Context context = (Context) appContextProvider.get();
    // Every get() builds a new RoomDatabase object, though each one opens the same file named
    // "ucl_database" in the app's database directory.
    return Room.databaseBuilder(context, UclDatabase.class, "ucl_database").build();
  }
}
