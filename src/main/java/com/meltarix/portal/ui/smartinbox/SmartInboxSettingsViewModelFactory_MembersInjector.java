/*
 * Fills nine dependency fields of an already built SmartInboxSettingsViewModelFactory, the
 * field-injection part of Dagger's work for that type. The nine javax.inject Providers are
 * captured once, by the constructor or by create, and never change afterwards. Each injectMembers
 * call asks every provider for a value and passes it to the matching static inject method, which
 * writes one field of the target directly. The static inject methods are public, so a single field
 * can also be set on its own, without any provider.
 */
package com.meltarix.portal.ui.smartinbox;

import com.meltarix.portal.TimeRetriever;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helper.NetworkWatcherWrapper;
import com.meltarix.portal.mail.maillist.OneInboxRepository;
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager;
import com.meltarix.portal.network.MailCommunicatorProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Keeps no state about any target, so one injector can fill any number of factory instances one
 * after another.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SmartInboxSettingsViewModelFactory_MembersInjector implements MembersInjector<SmartInboxSettingsViewModelFactory> {
  // Supplies the Preferences for the target's preferences field. Its get() is called again on
  // every injectMembers call.
  private final Provider<Preferences> preferencesProvider;

  // Supplies the Tracker, which is stored in a target field named trackerHelper rather than after
  // its type.
  private final Provider<Tracker> trackerHelperProvider;

  private final Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

  private final Provider<NetworkWatcherWrapper> networkWatcherWrapperProvider;

  private final Provider<TimeRetriever> timeRetrieverProvider;

  // Despite its name, this field is a javax.inject Provider whose get() yields a
  // MailCommunicatorProvider. The target receives that object, not this Provider.
  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<NavigationDrawerManager> navigationDrawerManagerProvider;

  private final Provider<OneInboxRepository> oneInboxRepositoryProvider;

  // Stores the providers without calling them and without null checks. A null provider fails with
  // a NullPointerException only when injectMembers reaches it.
  public SmartInboxSettingsViewModelFactory_MembersInjector(
      Provider<Preferences> preferencesProvider, Provider<Tracker> trackerHelperProvider,
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider,
      Provider<NetworkWatcherWrapper> networkWatcherWrapperProvider,
      Provider<TimeRetriever> timeRetrieverProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<NavigationDrawerManager> navigationDrawerManagerProvider,
      Provider<OneInboxRepository> oneInboxRepositoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.trackerHelperProvider = trackerHelperProvider;
    this.smartInboxPermissionStoreProvider = smartInboxPermissionStoreProvider;
    this.networkWatcherWrapperProvider = networkWatcherWrapperProvider;
    this.timeRetrieverProvider = timeRetrieverProvider;
    this.mailCommunicatorProvider = mailCommunicatorProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.navigationDrawerManagerProvider = navigationDrawerManagerProvider;
    this.oneInboxRepositoryProvider = oneInboxRepositoryProvider;
  }

  // Static equivalent of the constructor, taking the same nine providers in the same order. Its
  // return type is the general MembersInjector, so callers see only injectMembers.
  public static MembersInjector<SmartInboxSettingsViewModelFactory> create(
      Provider<Preferences> preferencesProvider, Provider<Tracker> trackerHelperProvider,
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider,
      Provider<NetworkWatcherWrapper> networkWatcherWrapperProvider,
      Provider<TimeRetriever> timeRetrieverProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<NavigationDrawerManager> navigationDrawerManagerProvider,
      Provider<OneInboxRepository> oneInboxRepositoryProvider) {
    return new SmartInboxSettingsViewModelFactory_MembersInjector(
        preferencesProvider, 
        trackerHelperProvider, 
        smartInboxPermissionStoreProvider, 
        networkWatcherWrapperProvider, 
        timeRetrieverProvider, 
        mailCommunicatorProvider, 
        featureManagerProvider, 
        navigationDrawerManagerProvider, 
        oneInboxRepositoryProvider);
  }

  // Calls get() on each provider exactly once per call and assigns the fields in declaration
  // order, from preferences to oneInboxRepository. If a get() throws, the fields already assigned
  // stay set and the later ones keep their previous values, leaving the instance partly filled. A
  // second call overwrites all nine fields with whatever the providers return that time.
  @Override
  public void injectMembers(SmartInboxSettingsViewModelFactory instance) {
    injectPreferences(instance, preferencesProvider.get());
    injectTrackerHelper(instance, trackerHelperProvider.get());
    injectSmartInboxPermissionStore(instance, smartInboxPermissionStoreProvider.get());
    injectNetworkWatcherWrapper(instance, networkWatcherWrapperProvider.get());
    injectTimeRetriever(instance, timeRetrieverProvider.get());
    // The value from mailCommunicatorProvider.get() is a MailCommunicatorProvider, and it goes
    // into the target field of the same name.
    injectMailCommunicatorProvider(instance, mailCommunicatorProvider.get());
    injectFeatureManager(instance, featureManagerProvider.get());
    injectNavigationDrawerManager(instance, navigationDrawerManagerProvider.get());
    injectOneInboxRepository(instance, oneInboxRepositoryProvider.get());
  }

  // The annotation records the fully qualified name of the target field. The assignment below
  // reaches that field directly from the same package, so the field must not be private.
  @InjectedFieldSignature("com.meltarix.portal.ui.smartinbox.SmartInboxSettingsViewModelFactory.preferences")
  public static void injectPreferences(SmartInboxSettingsViewModelFactory instance,
      Preferences preferences) {
    // Stores the value as given, null included, without a copy or a check.
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.smartinbox.SmartInboxSettingsViewModelFactory.trackerHelper")
  public static void injectTrackerHelper(SmartInboxSettingsViewModelFactory instance,
      Tracker trackerHelper) {
    instance.trackerHelper = trackerHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.smartinbox.SmartInboxSettingsViewModelFactory.smartInboxPermissionStore")
  public static void injectSmartInboxPermissionStore(SmartInboxSettingsViewModelFactory instance,
      SmartInboxPermissionStore smartInboxPermissionStore) {
    instance.smartInboxPermissionStore = smartInboxPermissionStore;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.smartinbox.SmartInboxSettingsViewModelFactory.networkWatcherWrapper")
  public static void injectNetworkWatcherWrapper(SmartInboxSettingsViewModelFactory instance,
      NetworkWatcherWrapper networkWatcherWrapper) {
    instance.networkWatcherWrapper = networkWatcherWrapper;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.smartinbox.SmartInboxSettingsViewModelFactory.timeRetriever")
  public static void injectTimeRetriever(SmartInboxSettingsViewModelFactory instance,
      TimeRetriever timeRetriever) {
    instance.timeRetriever = timeRetriever;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.smartinbox.SmartInboxSettingsViewModelFactory.mailCommunicatorProvider")
  public static void injectMailCommunicatorProvider(SmartInboxSettingsViewModelFactory instance,
      MailCommunicatorProvider mailCommunicatorProvider) {
    instance.mailCommunicatorProvider = mailCommunicatorProvider;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.smartinbox.SmartInboxSettingsViewModelFactory.featureManager")
  public static void injectFeatureManager(SmartInboxSettingsViewModelFactory instance,
      FeatureManager featureManager) {
    instance.featureManager = featureManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.smartinbox.SmartInboxSettingsViewModelFactory.navigationDrawerManager")
  public static void injectNavigationDrawerManager(SmartInboxSettingsViewModelFactory instance,
      NavigationDrawerManager navigationDrawerManager) {
    instance.navigationDrawerManager = navigationDrawerManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.smartinbox.SmartInboxSettingsViewModelFactory.oneInboxRepository")
  public static void injectOneInboxRepository(SmartInboxSettingsViewModelFactory instance,
      OneInboxRepository oneInboxRepository) {
    // Last field written by injectMembers, so it is still unset if any earlier provider throws.
    instance.oneInboxRepository = oneInboxRepository;
  }
}
