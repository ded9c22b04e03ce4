/*
 * Fills the injectable fields of a LockScreenActivity from a fixed set of providers. A caller
 * builds the injector through create or the constructor, then calls injectMembers on each activity
 * instance. That method pulls a value from the providers it uses and writes it through the static
 * setters of BaseActivity_MembersInjector for inherited fields, and through injectViewModelFactory
 * for the activity's own field. The providers sit in final fields and are shared by every
 * injection this injector performs, so the injector keeps no per-activity state.
 */
package com.meltarix.portal.ui.pinlock;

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

import javax.inject.Provider;

/**
 * Holds ten providers matched by position to the constructor parameters. Arguments to create and
 * the constructor must follow this exact order: two of them share the Provider<Tracker> type, so
 * swapping injectedTrackerHelperProvider and trackerProvider would still compile but wire the
 * wrong binding.
 */
@QualifierMetadata
@DaggerGenerated
public final class LockScreenActivity_MembersInjector implements MembersInjector<LockScreenActivity> {
  private final Provider<AccountAwareActivityDelegate> injectedActivityDelegateProvider;

  private final Provider<EventBusDelegate> injectedEventBusDelegateProvider;

  private final Provider<UserInventoryDelegate> injectedUserInventoryDelegateProvider;

  private final Provider<Tracker> injectedTrackerHelperProvider;

  private final Provider<Preferences> injectedPreferencesProvider;

  private final Provider<ReachTracker> injectedReachTrackerProvider;

  private final Provider<PinLockManagerModuleAdapter> injectedPinLockManagerModuleAdapterProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<LockScreenViewModelFactory> viewModelFactoryProvider;

  public LockScreenActivity_MembersInjector(
      Provider<AccountAwareActivityDelegate> injectedActivityDelegateProvider,
      Provider<EventBusDelegate> injectedEventBusDelegateProvider,
      Provider<UserInventoryDelegate> injectedUserInventoryDelegateProvider,
      Provider<Tracker> injectedTrackerHelperProvider,
      Provider<Preferences> injectedPreferencesProvider,
      Provider<ReachTracker> injectedReachTrackerProvider,
      Provider<PinLockManagerModuleAdapter> injectedPinLockManagerModuleAdapterProvider,
      Provider<FeatureManager> featureManagerProvider, Provider<Tracker> trackerProvider,
      Provider<LockScreenViewModelFactory> viewModelFactoryProvider) {
    // Only stores each provider and never calls get here, so building the injector creates none of
    // the dependencies; values are obtained later, inside injectMembers.
    this.injectedActivityDelegateProvider = injectedActivityDelegateProvider;
    this.injectedEventBusDelegateProvider = injectedEventBusDelegateProvider;
    this.injectedUserInventoryDelegateProvider = injectedUserInventoryDelegateProvider;
    this.injectedTrackerHelperProvider = injectedTrackerHelperProvider;
    this.injectedPreferencesProvider = injectedPreferencesProvider;
    this.injectedReachTrackerProvider = injectedReachTrackerProvider;
    this.injectedPinLockManagerModuleAdapterProvider = injectedPinLockManagerModuleAdapterProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.trackerProvider = trackerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Static entry point that does the same as the constructor but returns the interface type, so
   * callers depend only on MembersInjector<LockScreenActivity>.
   */
  public static MembersInjector<LockScreenActivity> create(
      Provider<AccountAwareActivityDelegate> injectedActivityDelegateProvider,
      Provider<EventBusDelegate> injectedEventBusDelegateProvider,
      Provider<UserInventoryDelegate> injectedUserInventoryDelegateProvider,
      Provider<Tracker> injectedTrackerHelperProvider,
      Provider<Preferences> injectedPreferencesProvider,
      Provider<ReachTracker> injectedReachTrackerProvider,
      Provider<PinLockManagerModuleAdapter> injectedPinLockManagerModuleAdapterProvider,
      Provider<FeatureManager> featureManagerProvider, Provider<Tracker> trackerProvider,
      Provider<LockScreenViewModelFactory> viewModelFactoryProvider) {
    return new LockScreenActivity_MembersInjector(injectedActivityDelegateProvider, injectedEventBusDelegateProvider, injectedUserInventoryDelegateProvider, injectedTrackerHelperProvider, injectedPreferencesProvider, injectedReachTrackerProvider, injectedPinLockManagerModuleAdapterProvider, featureManagerProvider, trackerProvider, viewModelFactoryProvider);
  }

  /**
   * Each call asks every provider again, so unscoped bindings give new objects per injection.
   * Superclass fields are set first, then viewModelFactory. If a provider throws, the
   * fields after it stay unset.
   */
  @Override
  public void injectMembers(LockScreenActivity instance) {
    // Inherited fields are set through the static setters of BaseActivity_MembersInjector, which
    // the PostAviseWebviewActivity injector also calls, so the way superclass fields are assigned
    // is shared across activity injectors.
    BaseActivity_MembersInjector.injectInjectedActivityDelegate(instance, injectedActivityDelegateProvider.get());
    BaseActivity_MembersInjector.injectInjectedEventBusDelegate(instance, injectedEventBusDelegateProvider.get());
    BaseActivity_MembersInjector.injectInjectedTrackerHelper(instance, injectedTrackerHelperProvider.get());
    BaseActivity_MembersInjector.injectInjectedPreferences(instance, injectedPreferencesProvider.get());
    BaseActivity_MembersInjector.injectInjectedPinLockManagerModuleAdapter(instance, injectedPinLockManagerModuleAdapterProvider.get());
    // The activity's own field is written last, after all inherited fields, with whatever value
    // viewModelFactoryProvider returns.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Public and static so a caller that already holds a factory can set the field without a
   * provider. The annotation records the fully qualified field this method writes. Since the
   * method assigns the field directly, viewModelFactory must stay visible within the package
   * com.meltarix.portal.ui.pinlock.
   */
  @InjectedFieldSignature("com.meltarix.portal.ui.pinlock.LockScreenActivity.viewModelFactory")
  public static void injectViewModelFactory(LockScreenActivity instance,
      LockScreenViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
