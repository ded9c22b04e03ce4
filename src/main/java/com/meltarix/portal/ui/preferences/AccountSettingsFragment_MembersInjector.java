/*
 * Fills the dependency fields of an AccountSettingsFragment from thirteen javax.inject providers.
 * The providers come in once, through create or the constructor, and are kept in final fields.
 * Each later injectMembers call asks every provider for a value with get() and passes it to the
 * matching static inject method, which writes one field of the fragment. The static setters can
 * also be called on their own to set a single field. Because the fragment's fields are assigned
 * directly from this class, none of them can be private.
 */
package com.meltarix.portal.ui.preferences;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.authorities.JsonAuthorityConfigFactoryFactory;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.manager.CalDavConfigBlock;
import com.meltarix.portal.manager.CardDavConfigBlock;
import com.meltarix.portal.oneinbox.OneInboxPreferences;
import com.meltarix.portal.push.PlayStoreAvailabilityHelper;
import com.meltarix.portal.ui.inapppurchase.IapJavaAdapter;
import com.meltarix.portal.ui.preferences.viewmodel.AccountSettingsViewModelFactory;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector contract: it never creates the fragment and only sets fields
 * on an instance it is given.
 */
@QualifierMetadata
@DaggerGenerated
public final class AccountSettingsFragment_MembersInjector implements MembersInjector<AccountSettingsFragment> {
  /**
   * Supplies the Tracker that is written to the fragment's trackerHelper field.
   */
  private final Provider<Tracker> trackerHelperProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<HostApi> hostApiProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

  private final Provider<CardDavConfigBlock> cardDavConfigBlockProvider;

  private final Provider<CalDavConfigBlock> calDavConfigBlockProvider;

  /**
   * Provides the factory the fragment keeps in viewModelFactory; only the factory is injected
   * here, not a view model.
   */
  private final Provider<AccountSettingsViewModelFactory> viewModelFactoryProvider;

  private final Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider;

  private final Provider<OneInboxPreferences> oneInboxPreferencesProvider;

  private final Provider<JsonAuthorityConfigFactoryFactory> jsonAuthorityConfigFactoryFactoryProvider;

  private final Provider<CustomTabsLauncher> customTabsLauncherProvider;

  /**
   * Typed as IapJavaAdapter but written to the fragment field iapEntryPointDataCreator, as the
   * signature on injectIapEntryPointDataCreator records.
   */
  private final Provider<IapJavaAdapter> iapEntryPointDataCreatorProvider;

  /**
   * Stores the providers without calling get(), so no dependency is obtained until injectMembers
   * runs.
   */
  public AccountSettingsFragment_MembersInjector(Provider<Tracker> trackerHelperProvider,
      Provider<Preferences> preferencesProvider, Provider<HostApi> hostApiProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider,
      Provider<CardDavConfigBlock> cardDavConfigBlockProvider,
      Provider<CalDavConfigBlock> calDavConfigBlockProvider,
      Provider<AccountSettingsViewModelFactory> viewModelFactoryProvider,
      Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider,
      Provider<OneInboxPreferences> oneInboxPreferencesProvider,
      Provider<JsonAuthorityConfigFactoryFactory> jsonAuthorityConfigFactoryFactoryProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider,
      Provider<IapJavaAdapter> iapEntryPointDataCreatorProvider) {
    // The assignments only copy references; a null provider is accepted here and fails later, when
    // injectMembers calls get() on it.
    this.trackerHelperProvider = trackerHelperProvider;
    this.preferencesProvider = preferencesProvider;
    this.hostApiProvider = hostApiProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.smartInboxPermissionStoreProvider = smartInboxPermissionStoreProvider;
    this.cardDavConfigBlockProvider = cardDavConfigBlockProvider;
    this.calDavConfigBlockProvider = calDavConfigBlockProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.playStoreAvailabilityHelperProvider = playStoreAvailabilityHelperProvider;
    this.oneInboxPreferencesProvider = oneInboxPreferencesProvider;
    this.jsonAuthorityConfigFactoryFactoryProvider = jsonAuthorityConfigFactoryFactoryProvider;
    this.customTabsLauncherProvider = customTabsLauncherProvider;
    this.iapEntryPointDataCreatorProvider = iapEntryPointDataCreatorProvider;
  }

  /**
   * Static entry point that forwards the thirteen providers to the constructor in the same order.
   * Every parameter has a distinct Provider type, so passing them in the wrong order fails to
   * compile.
   */
  public static MembersInjector<AccountSettingsFragment> create(
      Provider<Tracker> trackerHelperProvider, Provider<Preferences> preferencesProvider,
      Provider<HostApi> hostApiProvider, Provider<FeatureManager> featureManagerProvider,
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider,
      Provider<CardDavConfigBlock> cardDavConfigBlockProvider,
      Provider<CalDavConfigBlock> calDavConfigBlockProvider,
      Provider<AccountSettingsViewModelFactory> viewModelFactoryProvider,
      Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider,
      Provider<OneInboxPreferences> oneInboxPreferencesProvider,
      Provider<JsonAuthorityConfigFactoryFactory> jsonAuthorityConfigFactoryFactoryProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider,
      Provider<IapJavaAdapter> iapEntryPointDataCreatorProvider) {
    return new AccountSettingsFragment_MembersInjector(trackerHelperProvider, preferencesProvider, hostApiProvider, featureManagerProvider, smartInboxPermissionStoreProvider, cardDavConfigBlockProvider, calDavConfigBlockProvider, viewModelFactoryProvider, playStoreAvailabilityHelperProvider, oneInboxPreferencesProvider, jsonAuthorityConfigFactoryFactoryProvider, customTabsLauncherProvider, iapEntryPointDataCreatorProvider);
  }

  /**
   * Resolves each provider and assigns the result in declaration order. A fresh get() is issued on
   * every call, so whether two fragments share an instance depends on how each provider is bound.
   */
  @Override
  public void injectMembers(AccountSettingsFragment instance) {
    // If a provider's get() throws, the exception propagates. Fields already written keep their
    // values, and the fields after it stay unset.
    injectTrackerHelper(instance, trackerHelperProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectHostApi(instance, hostApiProvider.get());
    injectFeatureManager(instance, featureManagerProvider.get());
    injectSmartInboxPermissionStore(instance, smartInboxPermissionStoreProvider.get());
    injectCardDavConfigBlock(instance, cardDavConfigBlockProvider.get());
    injectCalDavConfigBlock(instance, calDavConfigBlockProvider.get());
    // The view model factory is set after the CalDav block and before the Play Store helper. That
    // order is only observable if an earlier or later get() throws.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPlayStoreAvailabilityHelper(instance, playStoreAvailabilityHelperProvider.get());
    injectOneInboxPreferences(instance, oneInboxPreferencesProvider.get());
    injectJsonAuthorityConfigFactoryFactory(instance, jsonAuthorityConfigFactoryFactoryProvider.get());
    injectCustomTabsLauncher(instance, customTabsLauncherProvider.get());
    injectIapEntryPointDataCreator(instance, iapEntryPointDataCreatorProvider.get());
  }

  /**
   * Names the exact fragment field this setter writes.
   */
  @InjectedFieldSignature("com.meltarix.portal.ui.preferences.AccountSettingsFragment.trackerHelper")
  public static void injectTrackerHelper(AccountSettingsFragment instance, Tracker trackerHelper) {
    // Plain assignment with no null check, so a provider that returns null leaves the field null.
    instance.trackerHelper = trackerHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.preferences.AccountSettingsFragment.preferences")
  public static void injectPreferences(AccountSettingsFragment instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.preferences.AccountSettingsFragment.hostApi")
  public static void injectHostApi(AccountSettingsFragment instance, HostApi hostApi) {
    instance.hostApi = hostApi;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.preferences.AccountSettingsFragment.featureManager")
  public static void injectFeatureManager(AccountSettingsFragment instance,
      FeatureManager featureManager) {
    // Like every setter here, this overwrites any value the field already held, so injecting twice
    // replaces the first set of dependencies.
    instance.featureManager = featureManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.preferences.AccountSettingsFragment.smartInboxPermissionStore")
  public static void injectSmartInboxPermissionStore(AccountSettingsFragment instance,
      SmartInboxPermissionStore smartInboxPermissionStore) {
    instance.smartInboxPermissionStore = smartInboxPermissionStore;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.preferences.AccountSettingsFragment.cardDavConfigBlock")
  public static void injectCardDavConfigBlock(AccountSettingsFragment instance,
      CardDavConfigBlock cardDavConfigBlock) {
    instance.cardDavConfigBlock = cardDavConfigBlock;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.preferences.AccountSettingsFragment.calDavConfigBlock")
  public static void injectCalDavConfigBlock(AccountSettingsFragment instance,
      CalDavConfigBlock calDavConfigBlock) {
    instance.calDavConfigBlock = calDavConfigBlock;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.preferences.AccountSettingsFragment.viewModelFactory")
  public static void injectViewModelFactory(AccountSettingsFragment instance,
      AccountSettingsViewModelFactory viewModelFactory) {
    // Only the factory reference is stored; no view model is built at injection time.
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.preferences.AccountSettingsFragment.playStoreAvailabilityHelper")
  public static void injectPlayStoreAvailabilityHelper(AccountSettingsFragment instance,
      PlayStoreAvailabilityHelper playStoreAvailabilityHelper) {
    instance.playStoreAvailabilityHelper = playStoreAvailabilityHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.preferences.AccountSettingsFragment.oneInboxPreferences")
  public static void injectOneInboxPreferences(AccountSettingsFragment instance,
      OneInboxPreferences oneInboxPreferences) {
    instance.oneInboxPreferences = oneInboxPreferences;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.preferences.AccountSettingsFragment.jsonAuthorityConfigFactoryFactory")
  public static void injectJsonAuthorityConfigFactoryFactory(AccountSettingsFragment instance,
      JsonAuthorityConfigFactoryFactory jsonAuthorityConfigFactoryFactory) {
    // The parameter type and field name both carry the doubled Factory suffix as declared.
    instance.jsonAuthorityConfigFactoryFactory = jsonAuthorityConfigFactoryFactory;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.preferences.AccountSettingsFragment.customTabsLauncher")
  public static void injectCustomTabsLauncher(AccountSettingsFragment instance,
      CustomTabsLauncher customTabsLauncher) {
    instance.customTabsLauncher = customTabsLauncher;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.preferences.AccountSettingsFragment.iapEntryPointDataCreator")
  public static void injectIapEntryPointDataCreator(AccountSettingsFragment instance,
      IapJavaAdapter iapEntryPointDataCreator) {
    // Last field written, so it is the first one left unset when any earlier get() throws.
    instance.iapEntryPointDataCreator = iapEntryPointDataCreator;
  }
}
