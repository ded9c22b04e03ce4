/*
 * Dagger-generated injector that fills PGPSetupActivity's injected fields from providers.
 * injectMembers first sets the BaseActivity fields through BaseActivity_MembersInjector, then sets
 * the activity's own executorService and preferences, calling get() on each provider once per
 * call. The static inject methods write the package-private fields directly, so those fields must
 * stay non-private and in this package.
 */
package com.meltarix.portal.ui.pgp.setup;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.commons.AccountAwareActivityDelegate;
import com.meltarix.portal.android.mail.commons.EventBusDelegate;
import com.meltarix.portal.android.mail.commons.UserInventoryDelegate;
import com.meltarix.portal.android.mail.commons.ui.pinlock.PinLockManagerModuleAdapter;
import com.meltarix.portal.android.mail.tracking.ReachTracker;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PGPSetupActivity_MembersInjector implements MembersInjector<PGPSetupActivity> {
  /**
   * One provider per dependency, stored in constructor order with the base-class providers first.
   */
  private final Provider<AccountAwareActivityDelegate> injectedActivityDelegateProvider;

  private final Provider<EventBusDelegate> injectedEventBusDelegateProvider;

  private final Provider<UserInventoryDelegate> injectedUserInventoryDelegateProvider;

  private final Provider<Tracker> injectedTrackerHelperProvider;

  /**
   * Provider for the base class's preferences field. It is separate from preferencesProvider,
   * which feeds the activity's own field, even though both supply Preferences.
   */
  private final Provider<Preferences> injectedPreferencesProvider;

  private final Provider<ReachTracker> injectedReachTrackerProvider;

  private final Provider<PinLockManagerModuleAdapter> injectedPinLockManagerModuleAdapterProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  /**
   * Feeds PGPSetupActivity.executorService, which runs the key download.
   */
  private final Provider<ExecutorService> executorServiceProvider;

  private final Provider<Preferences> preferencesProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public PGPSetupActivity_MembersInjector(
      Provider<AccountAwareActivityDelegate> injectedActivityDelegateProvider,
      Provider<EventBusDelegate> injectedEventBusDelegateProvider,
      Provider<UserInventoryDelegate> injectedUserInventoryDelegateProvider,
      Provider<Tracker> injectedTrackerHelperProvider,
      Provider<Preferences> injectedPreferencesProvider,
      Provider<ReachTracker> injectedReachTrackerProvider,
      Provider<PinLockManagerModuleAdapter> injectedPinLockManagerModuleAdapterProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<ExecutorService> executorServiceProvider, Provider<Preferences> preferencesProvider) {
    this.injectedActivityDelegateProvider = injectedActivityDelegateProvider;
    this.injectedEventBusDelegateProvider = injectedEventBusDelegateProvider;
    this.injectedUserInventoryDelegateProvider = injectedUserInventoryDelegateProvider;
    this.injectedTrackerHelperProvider = injectedTrackerHelperProvider;
    this.injectedPreferencesProvider = injectedPreferencesProvider;
    this.injectedReachTrackerProvider = injectedReachTrackerProvider;
    this.injectedPinLockManagerModuleAdapterProvider = injectedPinLockManagerModuleAdapterProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.executorServiceProvider = executorServiceProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking providers in the same order. Swapping two
   * arguments of the same type, such as the two Preferences providers, would still compile but
   * would fill the wrong field.
   */
  public static MembersInjector<PGPSetupActivity> create(
      Provider<AccountAwareActivityDelegate> injectedActivityDelegateProvider,
      Provider<EventBusDelegate> injectedEventBusDelegateProvider,
      Provider<UserInventoryDelegate> injectedUserInventoryDelegateProvider,
      Provider<Tracker> injectedTrackerHelperProvider,
      Provider<Preferences> injectedPreferencesProvider,
      Provider<ReachTracker> injectedReachTrackerProvider,
      Provider<PinLockManagerModuleAdapter> injectedPinLockManagerModuleAdapterProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<ExecutorService> executorServiceProvider, Provider<Preferences> preferencesProvider) {
    return new PGPSetupActivity_MembersInjector(injectedActivityDelegateProvider, injectedEventBusDelegateProvider, injectedUserInventoryDelegateProvider, injectedTrackerHelperProvider, injectedPreferencesProvider, injectedReachTrackerProvider, injectedPinLockManagerModuleAdapterProvider, featureManagerProvider, executorServiceProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(PGPSetupActivity instance) {
    // Base-class fields are injected before the subclass fields.
    BaseActivity_MembersInjector.injectInjectedActivityDelegate(instance, injectedActivityDelegateProvider.get());
    BaseActivity_MembersInjector.injectInjectedEventBusDelegate(instance, injectedEventBusDelegateProvider.get());
    BaseActivity_MembersInjector.injectInjectedTrackerHelper(instance, injectedTrackerHelperProvider.get());
    BaseActivity_MembersInjector.injectInjectedPreferences(instance, injectedPreferencesProvider.get());
    BaseActivity_MembersInjector.injectInjectedPinLockManagerModuleAdapter(instance, injectedPinLockManagerModuleAdapterProvider.get());
    // The activity's own fields are set last. Whether each get() returns a new or a shared
    // instance depends on the binding's scope.
    injectExecutorService(instance, executorServiceProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * The annotation names the field this method writes; the assignment is direct, so the field must
   * be visible from this package.
   */
  @InjectedFieldSignature("com.meltarix.portal.ui.pgp.setup.PGPSetupActivity.executorService")
  public static void injectExecutorService(PGPSetupActivity instance,
      ExecutorService executorService) {
    instance.executorService = executorService;
  }

  /**
   * Same pattern for preferences; injecting again overwrites any earlier value.
   */
  @InjectedFieldSignature("com.meltarix.portal.ui.pgp.setup.PGPSetupActivity.preferences")
  public static void injectPreferences(PGPSetupActivity instance, Preferences preferences) {
    instance.preferences = preferences;
  }
}
