/*
 * Builds the one-inbox repository from seven dependencies: the feature manager adapter, time
 * retriever, preferences, mail settings repository, smart inbox permission store, one-inbox
 * support provider and a coroutine dispatcher. Every get call resolves all seven providers
 * eagerly, in the order the constructor takes them, and returns a new repository. The feature
 * manager and mail settings dependencies arrive as concrete factory types but are stored only as
 * providers. The repository therefore sees the objects those factories produce, never the
 * factories themselves.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.TimeRetriever;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.mail.maillist.FeatureManagerModuleAdapter;
import com.meltarix.portal.oneinbox.OneInboxSupportProvider;
import com.meltarix.portal.repository.MailSettingsRepository;
import com.meltarix.portal.repository.MailSettingsRepository_Factory;
import com.meltarix.portal.ui.maillist.OneInboxRepositoryImpl;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ApplicationModule_ProvideOneInboxRepositoryFactory implements Factory {
  public final Provider<FeatureManagerModuleAdapter> featureManagerProvider;

  public final Provider<TimeRetriever> timeRetrieverProvider;

  public final Provider<Preferences> preferencesProvider;

  public final Provider<MailSettingsRepository> mailSettingsRepositoryProvider;

  public final Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

  public final Provider<OneInboxSupportProvider> oneInboxSupportProvider;

  public final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  /**
   * The dispatcher comes from an injected provider rather than being chosen here, so the component
   * binding decides which dispatcher the repository runs its work on.
   */
  public ApplicationModule_ProvideOneInboxRepositoryFactory(ApplicationModule module,
      ApplicationModule_ProvideFeatureManagerModuleAdapterFactory featureManagerProvider,
      Provider<TimeRetriever> timeRetrieverProvider, Provider<Preferences> preferencesProvider,
      MailSettingsRepository_Factory mailSettingsRepositoryProvider,
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider,
      Provider<OneInboxSupportProvider> oneInboxSupportProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.featureManagerProvider = featureManagerProvider;
    this.timeRetrieverProvider = timeRetrieverProvider;
    this.preferencesProvider = preferencesProvider;
    this.mailSettingsRepositoryProvider = mailSettingsRepositoryProvider;
    this.smartInboxPermissionStoreProvider = smartInboxPermissionStoreProvider;
    this.oneInboxSupportProvider = oneInboxSupportProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  @Override
  public final Object get() {
    // Each get calls get on every provider, so an unscoped dependency is rebuilt for each
    // repository, while a scoped one is shared across repositories.
    FeatureManagerModuleAdapter featureManagerModuleAdapter = featureManagerProvider.get();
    TimeRetriever timeRetriever = timeRetrieverProvider.get();
    Preferences preferences = preferencesProvider.get();
    MailSettingsRepository mailSettingsRepository = mailSettingsRepositoryProvider.get();
    SmartInboxPermissionStore smartInboxPermissionStore = smartInboxPermissionStoreProvider.get();
    // The field oneInboxSupportProvider is a provider of OneInboxSupportProvider, so this get
    // yields the support object itself.
    OneInboxSupportProvider supportProvider = oneInboxSupportProvider.get();
    CoroutineDispatcher coroutineDispatcher = coroutineDispatcherProvider.get();
    return new OneInboxRepositoryImpl(featureManagerModuleAdapter, timeRetriever, preferences, mailSettingsRepository, smartInboxPermissionStore, supportProvider, coroutineDispatcher);
  }
}
