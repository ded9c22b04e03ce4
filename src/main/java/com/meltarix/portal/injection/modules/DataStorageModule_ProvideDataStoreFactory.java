/*
 * Dagger factory for the preferences DataStore binding. Each get() resolves the Context, hands it
 * to the module's provideDataStore, and rejects a null result. The factory itself stores no
 * DataStore, but the Context delegate returns the same store on every call.
 */
package com.meltarix.portal.injection.modules;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DataStorageModule_ProvideDataStoreFactory implements Factory<DataStore<Preferences>> {
  private final DataStorageModule module;

  private final Provider<Context> contextProvider;

  public DataStorageModule_ProvideDataStoreFactory(DataStorageModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DataStore<Preferences> get() {
    // The Context is fetched from its provider on every call, not once at construction.
    return provideDataStore(module, contextProvider.get());
  }

  public static DataStorageModule_ProvideDataStoreFactory create(DataStorageModule module,
      Provider<Context> contextProvider) {
    return new DataStorageModule_ProvideDataStoreFactory(module, contextProvider);
  }

  public static DataStore<Preferences> provideDataStore(DataStorageModule instance,
      Context context) {
    // checkNotNullFromProvides returns the value unchanged, and throws NullPointerException if the
    // module gave null.
    return Preconditions.checkNotNullFromProvides(instance.provideDataStore(context));
  }
}
