/*
 * Builds AppSettingsModule instances from four providers. get resolves the preferences, the
 * notification delay store manager and the background dispatcher right away. It wraps the trusted
 * dialog store manager provider in DoubleCheck.lazy instead, so that manager is only created when
 * the module first reads its Lazy. newInstance forwards everything to the module constructor, and
 * create is the static entry point that records the providers.
 */
package com.meltarix.portal.debug;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.manager.NotificationDelayDataStoreManager;
import com.meltarix.portal.manager.TrustedDialogDataStoreManager;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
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
public final class AppSettingsModule_Factory implements Factory<AppSettingsModule> {
  private final Provider<Preferences> preferencesProvider;

  // Stored as a Provider because get needs the provider itself, not a value, to build the Lazy
  // wrapper.
  private final Provider<TrustedDialogDataStoreManager> trustedDialogDataStoreManagerProvider;

  private final Provider<NotificationDelayDataStoreManager> notificationDelayDataStoreManagerProvider;

  private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  public AppSettingsModule_Factory(Provider<Preferences> preferencesProvider,
      Provider<TrustedDialogDataStoreManager> trustedDialogDataStoreManagerProvider,
      Provider<NotificationDelayDataStoreManager> notificationDelayDataStoreManagerProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    this.preferencesProvider = preferencesProvider;
    this.trustedDialogDataStoreManagerProvider = trustedDialogDataStoreManagerProvider;
    this.notificationDelayDataStoreManagerProvider = notificationDelayDataStoreManagerProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
  }

  @Override
  public AppSettingsModule get() {
    // Argument order decides when each dependency is touched. The preferences are fetched first,
    // the trusted dialog manager is skipped for now, and then the notification delay manager and
    // the dispatcher are fetched. Each call builds a new Lazy, so separate modules only share one
    // manager if the provider returns the same instance.
    return newInstance(preferencesProvider.get(), DoubleCheck.lazy(trustedDialogDataStoreManagerProvider), notificationDelayDataStoreManagerProvider.get(), backgroundDispatcherProvider.get());
  }

  public static AppSettingsModule_Factory create(Provider<Preferences> preferencesProvider,
      Provider<TrustedDialogDataStoreManager> trustedDialogDataStoreManagerProvider,
      Provider<NotificationDelayDataStoreManager> notificationDelayDataStoreManagerProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    return new AppSettingsModule_Factory(preferencesProvider, trustedDialogDataStoreManagerProvider, notificationDelayDataStoreManagerProvider, backgroundDispatcherProvider);
  }

  public static AppSettingsModule newInstance(Preferences preferences,
      Lazy<TrustedDialogDataStoreManager> trustedDialogDataStoreManager,
      NotificationDelayDataStoreManager notificationDelayDataStoreManager,
      CoroutineDispatcher backgroundDispatcher) {
    return new AppSettingsModule(preferences, trustedDialogDataStoreManager, notificationDelayDataStoreManager, backgroundDispatcher);
  }
}
