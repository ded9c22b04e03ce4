/*
 * Fills the dependency fields of an OnboardingViewModelFactory that has already been constructed,
 * using javax.inject Provider objects under Dagger's MembersInjector contract. The providers are
 * captured once, through the constructor or create, and kept for the life of the injector. Nothing
 * is fetched from them until injectMembers runs. Each injectMembers call asks every provider for a
 * value and hands it to a static inject method that writes one field of the target. The static
 * methods hold no state, so they can also be called on their own with values obtained elsewhere.
 */
package com.meltarix.portal.trackandtrace.ui.onboarding.viewmodel;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helper.NetworkWatcherWrapper;
import com.meltarix.portal.android.remoteconfig.cocosconfig.configblock.OnboardingWizardConfigSharedPrefWrapper;
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingFlowRepository;
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingScreenRepository;
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingTrackerHelper;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * The empty QualifierMetadata lists no qualifier annotations, so each dependency is matched by its
 * type alone. The suppressed warnings cover unchecked and raw generic use.
 */
@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OnboardingViewModelFactory_MembersInjector implements MembersInjector<OnboardingViewModelFactory> {
  // The provider is kept rather than resolved here, so each injectMembers call reads whatever it
  // returns at that moment instead of a value fixed when the injector was built.
  private final Provider<Preferences> preferencesProvider;

  private final Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

  private final Provider<NetworkWatcherWrapper> networkWatcherWrapperProvider;

  // Despite its name, this field holds a Provider of MailCommunicatorProvider objects. Its get()
  // yields the MailCommunicatorProvider that lands in the target's field of the same name.
  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  private final Provider<OnboardingTrackerHelper> onboardingTrackerHelperProvider;

  private final Provider<OnboardingWizardConfigSharedPrefWrapper> onboardingWizardConfigSharedPrefWrapperProvider;

  private final Provider<OnboardingScreenRepository> onboardingScreenRepositoryProvider;

  private final Provider<OnboardingFlowRepository> onboardingFlowRepositoryProvider;

  private final Provider<NavigationDrawerManager> navigationDrawerManagerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  // The constructor only stores references. No provider is called and none is checked for null, so
  // a null provider shows up as a NullPointerException on the first injectMembers call rather than
  // here.
  public OnboardingViewModelFactory_MembersInjector(
      Provider<Preferences> preferencesProvider,
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider,
      Provider<NetworkWatcherWrapper> networkWatcherWrapperProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<OnboardingTrackerHelper> onboardingTrackerHelperProvider,
      Provider<OnboardingWizardConfigSharedPrefWrapper> onboardingWizardConfigSharedPrefWrapperProvider,
      Provider<OnboardingScreenRepository> onboardingScreenRepositoryProvider,
      Provider<OnboardingFlowRepository> onboardingFlowRepositoryProvider,
      Provider<NavigationDrawerManager> navigationDrawerManagerProvider,
      Provider<FeatureManager> featureManagerProvider) {
    // These assignments are the injector's whole state. Because the fields are final, the set of
    // sources cannot change after construction.
    this.preferencesProvider = preferencesProvider;
    this.smartInboxPermissionStoreProvider = smartInboxPermissionStoreProvider;
    this.networkWatcherWrapperProvider = networkWatcherWrapperProvider;
    this.mailCommunicatorProvider = mailCommunicatorProvider;
    this.onboardingTrackerHelperProvider = onboardingTrackerHelperProvider;
    this.onboardingWizardConfigSharedPrefWrapperProvider = onboardingWizardConfigSharedPrefWrapperProvider;
    this.onboardingScreenRepositoryProvider = onboardingScreenRepositoryProvider;
    this.onboardingFlowRepositoryProvider = onboardingFlowRepositoryProvider;
    this.navigationDrawerManagerProvider = navigationDrawerManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  // This static entry point builds the injector and passes its parameters straight through to the
  // constructor in the same order. Adding a dependency means extending both signatures and this
  // call together.
  public static MembersInjector<OnboardingViewModelFactory> create(
      Provider<Preferences> preferencesProvider,
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider,
      Provider<NetworkWatcherWrapper> networkWatcherWrapperProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<OnboardingTrackerHelper> onboardingTrackerHelperProvider,
      Provider<OnboardingWizardConfigSharedPrefWrapper> onboardingWizardConfigSharedPrefWrapperProvider,
      Provider<OnboardingScreenRepository> onboardingScreenRepositoryProvider,
      Provider<OnboardingFlowRepository> onboardingFlowRepositoryProvider,
      Provider<NavigationDrawerManager> navigationDrawerManagerProvider,
      Provider<FeatureManager> featureManagerProvider) {
    return new OnboardingViewModelFactory_MembersInjector(preferencesProvider, smartInboxPermissionStoreProvider, networkWatcherWrapperProvider, mailCommunicatorProvider, onboardingTrackerHelperProvider, onboardingWizardConfigSharedPrefWrapperProvider, onboardingScreenRepositoryProvider, onboardingFlowRepositoryProvider, navigationDrawerManagerProvider, featureManagerProvider);
  }

  // The target must be non-null, because the first inject method dereferences it. Calling this
  // again on the same instance overwrites every field with fresh provider results.
  @Override
  public void injectMembers(OnboardingViewModelFactory instance) {
    // Fields are filled in this fixed order. If a provider's get() throws partway down, the fields
    // above it stay set and those below keep their previous values, leaving the instance partly
    // injected.
    injectPreferences(instance, preferencesProvider.get());
    injectSmartInboxPermissionStore(instance, smartInboxPermissionStoreProvider.get());
    injectNetworkWatcherWrapper(instance, networkWatcherWrapperProvider.get());
    injectMailCommunicatorProvider(instance, mailCommunicatorProvider.get());
    injectOnboardingTrackerHelper(instance, onboardingTrackerHelperProvider.get());
    injectOnboardingWizardConfigSharedPrefWrapper(instance, onboardingWizardConfigSharedPrefWrapperProvider.get());
    injectOnboardingScreenRepository(instance, onboardingScreenRepositoryProvider.get());
    injectOnboardingFlowRepository(instance, onboardingFlowRepositoryProvider.get());
    injectNavigationDrawerManager(instance, navigationDrawerManagerProvider.get());
    // No value is validated, so a provider that returns null leaves null in the matching field,
    // here and on every line above.
    injectFeatureManager(instance, featureManagerProvider.get());
  }

  // The annotation records which field of the target this method writes, so tooling can map the
  // method back to that field. The method itself is a plain assignment with no check on either
  // argument.
  @InjectedFieldSignature("com.meltarix.portal.trackandtrace.ui.onboarding.viewmodel.OnboardingViewModelFactory.preferences")
  public static void injectPreferences(OnboardingViewModelFactory instance, Preferences preferences) {
    // Direct assignment requires the preferences field on OnboardingViewModelFactory to be visible
    // from this package. Making that field private would stop this line compiling.
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("com.meltarix.portal.trackandtrace.ui.onboarding.viewmodel.OnboardingViewModelFactory.smartInboxPermissionStore")
  public static void injectSmartInboxPermissionStore(OnboardingViewModelFactory instance,
      SmartInboxPermissionStore smartInboxPermissionStore) {
    instance.smartInboxPermissionStore = smartInboxPermissionStore;
  }

  @InjectedFieldSignature("com.meltarix.portal.trackandtrace.ui.onboarding.viewmodel.OnboardingViewModelFactory.networkWatcherWrapper")
  public static void injectNetworkWatcherWrapper(OnboardingViewModelFactory instance,
      NetworkWatcherWrapper networkWatcherWrapper) {
    instance.networkWatcherWrapper = networkWatcherWrapper;
  }

  // Like every inject method here, this can be used without an injector instance, so a caller can
  // set this one field to any value without building the provider set.
  @InjectedFieldSignature("com.meltarix.portal.trackandtrace.ui.onboarding.viewmodel.OnboardingViewModelFactory.mailCommunicatorProvider")
  public static void injectMailCommunicatorProvider(OnboardingViewModelFactory instance,
      MailCommunicatorProvider mailCommunicatorProvider) {
    instance.mailCommunicatorProvider = mailCommunicatorProvider;
  }

  @InjectedFieldSignature("com.meltarix.portal.trackandtrace.ui.onboarding.viewmodel.OnboardingViewModelFactory.onboardingTrackerHelper")
  public static void injectOnboardingTrackerHelper(OnboardingViewModelFactory instance,
      OnboardingTrackerHelper onboardingTrackerHelper) {
    instance.onboardingTrackerHelper = onboardingTrackerHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.trackandtrace.ui.onboarding.viewmodel.OnboardingViewModelFactory.onboardingWizardConfigSharedPrefWrapper")
  public static void injectOnboardingWizardConfigSharedPrefWrapper(
      OnboardingViewModelFactory instance,
      OnboardingWizardConfigSharedPrefWrapper onboardingWizardConfigSharedPrefWrapper) {
    instance.onboardingWizardConfigSharedPrefWrapper = onboardingWizardConfigSharedPrefWrapper;
  }

  @InjectedFieldSignature("com.meltarix.portal.trackandtrace.ui.onboarding.viewmodel.OnboardingViewModelFactory.onboardingScreenRepository")
  public static void injectOnboardingScreenRepository(OnboardingViewModelFactory instance,
      OnboardingScreenRepository onboardingScreenRepository) {
    instance.onboardingScreenRepository = onboardingScreenRepository;
  }

  @InjectedFieldSignature("com.meltarix.portal.trackandtrace.ui.onboarding.viewmodel.OnboardingViewModelFactory.onboardingFlowRepository")
  public static void injectOnboardingFlowRepository(OnboardingViewModelFactory instance,
      OnboardingFlowRepository onboardingFlowRepository) {
    instance.onboardingFlowRepository = onboardingFlowRepository;
  }

  @InjectedFieldSignature("com.meltarix.portal.trackandtrace.ui.onboarding.viewmodel.OnboardingViewModelFactory.navigationDrawerManager")
  public static void injectNavigationDrawerManager(OnboardingViewModelFactory instance,
      NavigationDrawerManager navigationDrawerManager) {
    instance.navigationDrawerManager = navigationDrawerManager;
  }

  // This is the last setter in the sequence injectMembers follows. A new field added to the target
  // needs its own method here and a matching call in injectMembers, or it stays unset.
  @InjectedFieldSignature("com.meltarix.portal.trackandtrace.ui.onboarding.viewmodel.OnboardingViewModelFactory.featureManager")
  public static void injectFeatureManager(OnboardingViewModelFactory instance,
      FeatureManager featureManager) {
    instance.featureManager = featureManager;
  }
}
