/*
 * Injects an AccountSettingsActivity in two stages. First come the base activity's delegates,
 * tracker, preferences and pin-lock adapter, written through BaseActivity_MembersInjector. Then
 * come the activity's own view-model factory, tracker and day/night mode helper, written through
 * the static setters here. The constructor or create() captures the providers once, and every
 * injectMembers call reads from them. Each static setter writes a single field and is public, so
 * other injectors can reuse it.
 */
package com.meltarix.portal.ui.preferences;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.commons.AccountAwareActivityDelegate;
import com.meltarix.portal.android.mail.commons.EventBusDelegate;
import com.meltarix.portal.android.mail.commons.UserInventoryDelegate;
import com.meltarix.portal.android.mail.commons.ui.pinlock.PinLockManagerModuleAdapter;
import com.meltarix.portal.android.mail.tracking.ReachTracker;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.ui.BaseActivity_MembersInjector;
import com.meltarix.portal.ui.preferences.viewmodel.AccountSettingsViewModelFactory;
import com.meltarix.portal.ui.utils.DayAndNightModeHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AccountSettingsActivity_MembersInjector implements MembersInjector<AccountSettingsActivity> {
  private final Provider<AccountAwareActivityDelegate> injectedActivityDelegateProvider;

  private final Provider<EventBusDelegate> injectedEventBusDelegateProvider;

  private final Provider<UserInventoryDelegate> injectedUserInventoryDelegateProvider;

  // Feeds the base activity's tracker field. trackerProvider feeds the field declared on this
  // activity, and the two are read with separate get() calls.
  private final Provider<Tracker> injectedTrackerHelperProvider;

  private final Provider<Preferences> injectedPreferencesProvider;

  private final Provider<ReachTracker> injectedReachTrackerProvider;

  private final Provider<PinLockManagerModuleAdapter> injectedPinLockManagerModuleAdapterProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<AccountSettingsViewModelFactory> viewModelFactoryProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<DayAndNightModeHelper> dayAndNightModeHelperProvider;

  // Parameter order is fixed by create(), which forwards its arguments positionally. The two
  // Provider<Tracker> arguments have the same type, so a swap compiles but sends each tracker to
  // the other field.
  public AccountSettingsActivity_MembersInjector(
      Provider<AccountAwareActivityDelegate> injectedActivityDelegateProvider,
      Provider<EventBusDelegate> injectedEventBusDelegateProvider,
      Provider<UserInventoryDelegate> injectedUserInventoryDelegateProvider,
      Provider<Tracker> injectedTrackerHelperProvider,
      Provider<Preferences> injectedPreferencesProvider,
      Provider<ReachTracker> injectedReachTrackerProvider,
      Provider<PinLockManagerModuleAdapter> injectedPinLockManagerModuleAdapterProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<AccountSettingsViewModelFactory> viewModelFactoryProvider,
      Provider<Tracker> trackerProvider,
      Provider<DayAndNightModeHelper> dayAndNightModeHelperProvider) {
    this.injectedActivityDelegateProvider = injectedActivityDelegateProvider;
    this.injectedEventBusDelegateProvider = injectedEventBusDelegateProvider;
    this.injectedUserInventoryDelegateProvider = injectedUserInventoryDelegateProvider;
    this.injectedTrackerHelperProvider = injectedTrackerHelperProvider;
    this.injectedPreferencesProvider = injectedPreferencesProvider;
    this.injectedReachTrackerProvider = injectedReachTrackerProvider;
    this.injectedPinLockManagerModuleAdapterProvider = injectedPinLockManagerModuleAdapterProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.trackerProvider = trackerProvider;
    this.dayAndNightModeHelperProvider = dayAndNightModeHelperProvider;
  }

  // Static equivalent of the constructor that returns the injector typed as a MembersInjector.
  public static MembersInjector<AccountSettingsActivity> create(
      Provider<AccountAwareActivityDelegate> injectedActivityDelegateProvider,
      Provider<EventBusDelegate> injectedEventBusDelegateProvider,
      Provider<UserInventoryDelegate> injectedUserInventoryDelegateProvider,
      Provider<Tracker> injectedTrackerHelperProvider,
      Provider<Preferences> injectedPreferencesProvider,
      Provider<ReachTracker> injectedReachTrackerProvider,
      Provider<PinLockManagerModuleAdapter> injectedPinLockManagerModuleAdapterProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<AccountSettingsViewModelFactory> viewModelFactoryProvider,
      Provider<Tracker> trackerProvider,
      Provider<DayAndNightModeHelper> dayAndNightModeHelperProvider) {
    return new AccountSettingsActivity_MembersInjector(injectedActivityDelegateProvider, injectedEventBusDelegateProvider, injectedUserInventoryDelegateProvider, injectedTrackerHelperProvider, injectedPreferencesProvider, injectedReachTrackerProvider, injectedPinLockManagerModuleAdapterProvider, featureManagerProvider, viewModelFactoryProvider, trackerProvider, dayAndNightModeHelperProvider);
  }

  // Supertype fields are written before the fields of AccountSettingsActivity, matching the
  // JSR-330 rule that superclass members are injected first. Each call pulls values from the
  // providers again; whether they are new objects depends on the bindings behind them.
  @Override
  public void injectMembers(AccountSettingsActivity instance) {
    BaseActivity_MembersInjector.injectInjectedActivityDelegate(instance, injectedActivityDelegateProvider.get());
    BaseActivity_MembersInjector.injectInjectedEventBusDelegate(instance, injectedEventBusDelegateProvider.get());
    BaseActivity_MembersInjector.injectInjectedTrackerHelper(instance, injectedTrackerHelperProvider.get());
    BaseActivity_MembersInjector.injectInjectedPreferences(instance, injectedPreferencesProvider.get());
    BaseActivity_MembersInjector.injectInjectedPinLockManagerModuleAdapter(instance, injectedPinLockManagerModuleAdapterProvider.get());
    // From here on only fields of this class are set. The factory object itself is stored, and no
    // view model is built here.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectDayAndNightModeHelper(instance, dayAndNightModeHelperProvider.get());
  }

  // Assigns the field directly, so it must not be private. A null value is stored as is, and a
  // null instance throws NullPointerException.
  @InjectedFieldSignature("com.meltarix.portal.ui.preferences.AccountSettingsActivity.viewModelFactory")
  public static void injectViewModelFactory(AccountSettingsActivity instance,
      AccountSettingsViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  // Fills this activity's own tracker field, separate from the base tracker field written through
  // BaseActivity_MembersInjector.
  @InjectedFieldSignature("com.meltarix.portal.ui.preferences.AccountSettingsActivity.tracker")
  public static void injectTracker(AccountSettingsActivity instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  // Same direct write for the day/night helper; nothing checks whether the field was already set,
  // so repeated injection replaces it.
  @InjectedFieldSignature("com.meltarix.portal.ui.preferences.AccountSettingsActivity.dayAndNightModeHelper")
  public static void injectDayAndNightModeHelper(AccountSettingsActivity instance,
      DayAndNightModeHelper dayAndNightModeHelper) {
    instance.dayAndNightModeHelper = dayAndNightModeHelper;
  }
}
