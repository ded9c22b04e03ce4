package com.meltarix.portal.interactive_email.di;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.PreferenceDataStoreFile;
import androidx.datastore.preferences.core.PreferenceDataStoreFactory;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.util.Collections;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * Builds the preferences store for the interactive email settings. Each get() call makes a new
 * store over the same file, and DataStore allows only one active store per file, so the binding
 * should hand out a single instance.
 */
public final class InteractiveEmailInjectionModule_Companion_ProvideInteractiveEmailDataStoreFactory implements Factory<DataStore<Preferences>> {
  public final Provider<Context> appContextProvider;

  public InteractiveEmailInjectionModule_Companion_ProvideInteractiveEmailDataStoreFactory(
      Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public DataStore<Preferences> get() {
    Context appContext = appContextProvider.get();
    // The data store runs on the IO dispatcher with a supervisor job, so one failed read or write
    // does not cancel the scope; it has no migrations and no corruption handler.
    return PreferenceDataStoreFactory.INSTANCE.create(null, Collections.emptyList(),
        CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null))),
        () -> PreferenceDataStoreFile.preferencesDataStoreFile(appContext, "interactive_email"));
  }
}
