package com.meltarix.portal.interactive_email.di;

import android.content.Context;

import androidx.datastore.core.DataMigrationInitializer$Companion$getInitializer$1;
import androidx.datastore.core.DataStore;
import androidx.datastore.core.DataStoreImpl;
import androidx.datastore.core.FileStorage;
import androidx.datastore.core.handlers.NoOpCorruptionHandler;
import androidx.datastore.preferences.core.PreferenceDataStore;
import androidx.datastore.preferences.core.PreferenceDataStoreFactory$$ExternalSyntheticLambda1;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesFileSerializer;

import com.meltarix.portal.ui.utils.PdfImageUtil$$ExternalSyntheticLambda1;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.util.List;

import kotlin.collections.CollectionsKt__CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorJobImpl;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.internal.ContextScope;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;
import kotlinx.coroutines.scheduling.DefaultScheduler;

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
    // Supplies the preferences file for the data store from the app context
    PdfImageUtil$$ExternalSyntheticLambda1 produceFile = new PdfImageUtil$$ExternalSyntheticLambda1((byte) 2, appContext);
    DefaultScheduler defaultDispatcher = Dispatchers.Default;
    DefaultIoScheduler ioDispatcher = DefaultIoScheduler.INSTANCE;
    // The supervisor job keeps one failed read or write from cancelling the whole scope. Nothing
    // here cancels the scope, so it lives as long as the store.
    SupervisorJobImpl supervisorJob = SupervisorKt.SupervisorJob$default();
    // The data store runs on the IO dispatcher with a supervisor job
    ContextScope scope = CoroutineScopeKt.CoroutineScope(CoroutineContext.Element.DefaultImpls.plus(ioDispatcher,
        supervisorJob));
    Object activeFiles = FileStorage.activeFiles;
    PreferenceDataStoreFactory$$ExternalSyntheticLambda1 preferencesFileProducer = new PreferenceDataStoreFactory$$ExternalSyntheticLambda1((byte) 0,
        produceFile);
    PreferencesFileSerializer serializer = PreferencesFileSerializer.INSTANCE;
    FileStorage storage = new FileStorage<>(serializer, preferencesFileProducer);
    // Corruption is not recovered: a file that cannot be parsed makes reads fail instead of being
    // reset.
    NoOpCorruptionHandler corruptionHandler = new NoOpCorruptionHandler<>();
    // There are no migrations, so the init task has nothing to apply before the first read.
    EmptyList migrations = EmptyList.INSTANCE;
    List initTasks = CollectionsKt__CollectionsKt.listOf(new DataMigrationInitializer$Companion$getInitializer$1(migrations,
        null));
    DataStoreImpl delegate = new DataStoreImpl<>(storage, initTasks, corruptionHandler, scope);
    PreferenceDataStore preferenceDataStore = new PreferenceDataStore(delegate);
    return new PreferenceDataStore(preferenceDataStore);
  }
}
