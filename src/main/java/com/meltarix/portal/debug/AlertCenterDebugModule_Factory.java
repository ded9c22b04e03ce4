/*
 * Creates AlertCenterDebugModule objects for injection. Three providers are stored at
 * construction, and each get resolves the preferences, the alert center repository and a coroutine
 * dispatcher in that order, then hands them to newInstance, which calls the module constructor.
 */
package com.meltarix.portal.debug;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.alertcenter.repository.AlertCenterRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AlertCenterDebugModule_Factory implements Factory<AlertCenterDebugModule> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<AlertCenterRepository> alertCenterRepositoryProvider;

  // The dispatcher is typed only as CoroutineDispatcher, with empty qualifier metadata, so the
  // module gets whatever unqualified dispatcher binding the graph provides.
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  public AlertCenterDebugModule_Factory(Provider<Preferences> preferencesProvider,
      Provider<AlertCenterRepository> alertCenterRepositoryProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.preferencesProvider = preferencesProvider;
    this.alertCenterRepositoryProvider = alertCenterRepositoryProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  @Override
  public AlertCenterDebugModule get() {
    // All three dependencies are fetched eagerly on every call, and a new module is returned each
    // time.
    return newInstance(preferencesProvider.get(), alertCenterRepositoryProvider.get(), coroutineDispatcherProvider.get());
  }

  public static AlertCenterDebugModule_Factory create(Provider<Preferences> preferencesProvider,
      Provider<AlertCenterRepository> alertCenterRepositoryProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new AlertCenterDebugModule_Factory(preferencesProvider, alertCenterRepositoryProvider, coroutineDispatcherProvider);
  }

  // Lets code outside the graph build the module from values it already holds.
  public static AlertCenterDebugModule newInstance(Preferences preferences,
      AlertCenterRepository alertCenterRepository, CoroutineDispatcher coroutineDispatcher) {
    return new AlertCenterDebugModule(preferences, alertCenterRepository, coroutineDispatcher);
  }
}
