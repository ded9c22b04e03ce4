package com.meltarix.portal.android.mail.ucl.di;

import android.content.Context;

import androidx.room.Room;

import com.meltarix.portal.android.mail.ucl.database.UclDatabase;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

public final class UclInjectionModule_ProvideUclDatabaseBindingFactory
    implements Factory {
  public final InstanceFactory appContextProvider;

  public UclInjectionModule_ProvideUclDatabaseBindingFactory(
      UclInjectionModule module, InstanceFactory appContextProvider) {

    this.appContextProvider = appContextProvider;
  }

  @Override
  public final Object get() {
    Context context = (Context) appContextProvider.get();
    // Opens a new Room database on each call. The name is the on-device file, so renaming it
    // leaves existing data behind.
    return Room.databaseBuilder(context, UclDatabase.class, "ucl_database").build();
  }
}
