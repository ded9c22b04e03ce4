/*
 * Supplies PhotoRemindersRepository instances for Dagger. It holds a HostApi provider plus
 * concrete factories for the resource repository, the opt-in dialog store, developer preferences
 * and the system clock. Each get() builds a new repository from the host API, resource repository,
 * dialog store and developer preferences, fetching each once per call, and passes the Kotlin
 * system clock as its time source.
 */
package com.meltarix.portal.android.onlinestorage.photoreminders.repository;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences;
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences_Factory;
import com.meltarix.portal.android.onlinestorage.homescreen.data.PhotoRemindersOptInDialogStore;
import com.meltarix.portal.android.onlinestorage.homescreen.data.PhotoRemindersOptInDialogStore_Factory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideSystemClockFactory;
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository;
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository_Factory;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.time.Clock;

public final class PhotoRemindersRepository_Factory implements Factory<PhotoRemindersRepository> {
  public final Provider<HostApi> hostApiProvider;

  /**
   * Concrete factory types are kept instead of generic providers, which is why get() casts what
   * they return to the repository's parameter types.
   */
  public final ResourceRepository_Factory resourceRepositoryProvider;

  public final PhotoRemindersOptInDialogStore_Factory photoRemindersOptInDialogStoreProvider;

  public final DeveloperPreferences_Factory developerPreferencesProvider;

  public final ApplicationModule_ProvideSystemClockFactory systemClockProvider;

  public PhotoRemindersRepository_Factory(Provider<HostApi> hostApiProvider,
      ResourceRepository_Factory resourceRepositoryProvider,
      PhotoRemindersOptInDialogStore_Factory photoRemindersOptInDialogStoreProvider,
      DeveloperPreferences_Factory developerPreferencesProvider,
      ApplicationModule_ProvideSystemClockFactory systemClockProvider) {
    this.hostApiProvider = hostApiProvider;
    this.resourceRepositoryProvider = resourceRepositoryProvider;
    this.photoRemindersOptInDialogStoreProvider = photoRemindersOptInDialogStoreProvider;
    this.developerPreferencesProvider = developerPreferencesProvider;
    this.systemClockProvider = systemClockProvider;
  }

  @Override
  public PhotoRemindersRepository get() {
    // Clock.System.INSTANCE is Kotlin's wall-clock implementation reached from Java through its
    // singleton field, so every repository built here reads real system time.
    return new PhotoRemindersRepository(hostApiProvider.get(), (ResourceRepository) resourceRepositoryProvider.get(), (PhotoRemindersOptInDialogStore) photoRemindersOptInDialogStoreProvider.get(), (DeveloperPreferences) developerPreferencesProvider.get(), Clock.System.INSTANCE);
  }
}
