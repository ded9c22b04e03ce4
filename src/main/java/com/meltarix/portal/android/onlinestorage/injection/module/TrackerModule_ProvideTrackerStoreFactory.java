/*
 * Supplies the TrackerStore by handing the SharedPreferences from its provider to
 * TrackerModule.provideTrackerStore. The store is built over whichever preferences instance the
 * component binds.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import android.content.SharedPreferences;

import com.meltarix.portal.android.onlinestorage.tracking.TrackerStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton scope appears only as metadata. This factory keeps no instance and calls the module on
 * each get(), resolving the preferences again each time.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class TrackerModule_ProvideTrackerStoreFactory implements Factory<TrackerStore> {
  private final TrackerModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public TrackerModule_ProvideTrackerStoreFactory(TrackerModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public TrackerStore get() {
    return provideTrackerStore(module, preferencesProvider.get());
  }

  public static TrackerModule_ProvideTrackerStoreFactory create(TrackerModule module,
      Provider<SharedPreferences> preferencesProvider) {
    return new TrackerModule_ProvideTrackerStoreFactory(module, preferencesProvider);
  }

  public static TrackerStore provideTrackerStore(TrackerModule instance,
      SharedPreferences preferences) {
    // A null store from the module becomes a NullPointerException here rather than a null
    // TrackerStore for callers.
    return Preconditions.checkNotNullFromProvides(instance.provideTrackerStore(preferences));
  }
}
