/*
 * Creates OneInboxRepositoryImpl objects for Dagger from seven providers: feature flags, time,
 * preferences, mail settings, selection state, the smart-inbox permission store and a background
 * CoroutineDispatcher. The providers are captured once, through create() or the constructor. Every
 * get() resolves all seven and forwards them by position to newInstance, which is the only place
 * the constructor is called. No result is cached, so each get() builds a separate repository.
 */
package com.meltarix.portal.ui.maillist;

import com.meltarix.portal.TimeRetriever;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.mail.maillist.FeatureManagerModuleAdapter;
import com.meltarix.portal.repository.MailSettingsRepository;
import com.meltarix.portal.repository.SelectedStateRepository;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;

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
    "rawtypes"
})
public final class OneInboxRepositoryImpl_Factory implements Factory<OneInboxRepositoryImpl> {
  // Typed as the FeatureManagerModuleAdapter interface, so the repository receives whichever
  // implementation the graph binds to it.
  private final Provider<FeatureManagerModuleAdapter> featureManagerProvider;

  private final Provider<TimeRetriever> timeRetrieverProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<MailSettingsRepository> mailSettingsRepositoryProvider;

  private final Provider<SelectedStateRepository> selectedStateRepositoryProvider;

  private final Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

  // Provides the CoroutineDispatcher passed to the repository as its background dispatcher; which
  // dispatcher that is depends entirely on the binding behind this provider.
  private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  public OneInboxRepositoryImpl_Factory(Provider<FeatureManagerModuleAdapter> featureManagerProvider,
      Provider<TimeRetriever> timeRetrieverProvider, Provider<Preferences> preferencesProvider,
      Provider<MailSettingsRepository> mailSettingsRepositoryProvider,
      Provider<SelectedStateRepository> selectedStateRepositoryProvider,
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    this.featureManagerProvider = featureManagerProvider;
    this.timeRetrieverProvider = timeRetrieverProvider;
    this.preferencesProvider = preferencesProvider;
    this.mailSettingsRepositoryProvider = mailSettingsRepositoryProvider;
    this.selectedStateRepositoryProvider = selectedStateRepositoryProvider;
    this.smartInboxPermissionStoreProvider = smartInboxPermissionStoreProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
  }

  @Override
  public OneInboxRepositoryImpl get() {
    // Seven provider lookups happen on each call, left to right. If one throws, the lookups before
    // it have already run, but no repository is built.
    return newInstance(featureManagerProvider.get(), timeRetrieverProvider.get(), preferencesProvider.get(), mailSettingsRepositoryProvider.get(), selectedStateRepositoryProvider.get(), smartInboxPermissionStoreProvider.get(), backgroundDispatcherProvider.get());
  }

  public static OneInboxRepositoryImpl_Factory create(
      Provider<FeatureManagerModuleAdapter> featureManagerProvider,
      Provider<TimeRetriever> timeRetrieverProvider, Provider<Preferences> preferencesProvider,
      Provider<MailSettingsRepository> mailSettingsRepositoryProvider,
      Provider<SelectedStateRepository> selectedStateRepositoryProvider,
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    // Only wraps the providers; none of them is called until get().
    return new OneInboxRepositoryImpl_Factory(featureManagerProvider, timeRetrieverProvider, preferencesProvider, mailSettingsRepositoryProvider, selectedStateRepositoryProvider, smartInboxPermissionStoreProvider, backgroundDispatcherProvider);
  }

  // Usable directly by code that already holds all seven dependencies. The first parameter, named
  // featureManagerProvider, takes the resolved FeatureManagerModuleAdapter rather than a Provider.
  public static OneInboxRepositoryImpl newInstance(FeatureManagerModuleAdapter featureManagerProvider,
      TimeRetriever timeRetriever, Preferences preferences,
      MailSettingsRepository mailSettingsRepository,
      SelectedStateRepository selectedStateRepository,
      SmartInboxPermissionStore smartInboxPermissionStore,
      CoroutineDispatcher backgroundDispatcher) {
    return new OneInboxRepositoryImpl(featureManagerProvider, timeRetriever, preferences, mailSettingsRepository, selectedStateRepository, smartInboxPermissionStore, backgroundDispatcher);
  }
}
