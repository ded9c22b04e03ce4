/*
 * Populates a DataPrivacyActivity in two stages. First it writes the fields the activity inherits,
 * by calling the static setters of BaseActivity_MembersInjector. Then it writes its own
 * webviewDayNightHandler and customTabsLauncher fields through the two setters defined here. All
 * providers arrive through create or the constructor and are held in final fields, and values are
 * fetched with get() only inside injectMembers. Reusing the base class setters means the inherited
 * fields are written by the same code that writes them for the base activity.
 */
package com.meltarix.portal.ui.preferences;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.mail.commons.AccountAwareActivityDelegate;
import com.meltarix.portal.android.mail.commons.EventBusDelegate;
import com.meltarix.portal.android.mail.commons.UserInventoryDelegate;
import com.meltarix.portal.android.mail.commons.ui.pinlock.PinLockManagerModuleAdapter;
import com.meltarix.portal.android.mail.tracking.ReachTracker;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.ui.BaseActivity_MembersInjector;
import com.meltarix.portal.ui.utils.WebviewDayNightHandler;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Takes the activity as given and only assigns fields, as the MembersInjector contract requires.
 */
@QualifierMetadata
@DaggerGenerated
public final class DataPrivacyActivity_MembersInjector implements MembersInjector<DataPrivacyActivity> {
  private final Provider<AccountAwareActivityDelegate> injectedActivityDelegateProvider;

  private final Provider<EventBusDelegate> injectedEventBusDelegateProvider;

  private final Provider<UserInventoryDelegate> injectedUserInventoryDelegateProvider;

  /**
   * Supplies the Tracker handed to the base class field through injectInjectedTrackerHelper.
   */
  private final Provider<Tracker> injectedTrackerHelperProvider;

  private final Provider<Preferences> injectedPreferencesProvider;

  private final Provider<ReachTracker> injectedReachTrackerProvider;

  /**
   * Its value is passed to BaseActivity_MembersInjector, so the inherited field is written by that
   * class's setter rather than one here.
   */
  private final Provider<PinLockManagerModuleAdapter> injectedPinLockManagerModuleAdapterProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  /**
   * Feeds the activity's own webviewDayNightHandler field, which is written after the base class
   * fields.
   */
  private final Provider<WebviewDayNightHandler> webviewDayNightHandlerProvider;

  private final Provider<CustomTabsLauncher> customTabsLauncherProvider;

  /**
   * Keeps the providers unresolved; nothing is looked up until injectMembers runs.
   */
  public DataPrivacyActivity_MembersInjector(
      Provider<AccountAwareActivityDelegate> injectedActivityDelegateProvider,
      Provider<EventBusDelegate> injectedEventBusDelegateProvider,
      Provider<UserInventoryDelegate> injectedUserInventoryDelegateProvider,
      Provider<Tracker> injectedTrackerHelperProvider,
      Provider<Preferences> injectedPreferencesProvider,
      Provider<ReachTracker> injectedReachTrackerProvider,
      Provider<PinLockManagerModuleAdapter> injectedPinLockManagerModuleAdapterProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<WebviewDayNightHandler> webviewDayNightHandlerProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider) {
    this.injectedActivityDelegateProvider = injectedActivityDelegateProvider;
    this.injectedEventBusDelegateProvider = injectedEventBusDelegateProvider;
    this.injectedUserInventoryDelegateProvider = injectedUserInventoryDelegateProvider;
    this.injectedTrackerHelperProvider = injectedTrackerHelperProvider;
    this.injectedPreferencesProvider = injectedPreferencesProvider;
    this.injectedReachTrackerProvider = injectedReachTrackerProvider;
    this.injectedPinLockManagerModuleAdapterProvider = injectedPinLockManagerModuleAdapterProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.webviewDayNightHandlerProvider = webviewDayNightHandlerProvider;
    this.customTabsLauncherProvider = customTabsLauncherProvider;
  }

  /**
   * Every Provider parameter has a distinct type, so a mis-ordered argument list is a compile
   * error rather than a silent swap.
   */
  public static MembersInjector<DataPrivacyActivity> create(
      Provider<AccountAwareActivityDelegate> injectedActivityDelegateProvider,
      Provider<EventBusDelegate> injectedEventBusDelegateProvider,
      Provider<UserInventoryDelegate> injectedUserInventoryDelegateProvider,
      Provider<Tracker> injectedTrackerHelperProvider,
      Provider<Preferences> injectedPreferencesProvider,
      Provider<ReachTracker> injectedReachTrackerProvider,
      Provider<PinLockManagerModuleAdapter> injectedPinLockManagerModuleAdapterProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<WebviewDayNightHandler> webviewDayNightHandlerProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider) {
    return new DataPrivacyActivity_MembersInjector(injectedActivityDelegateProvider, injectedEventBusDelegateProvider, injectedUserInventoryDelegateProvider, injectedTrackerHelperProvider, injectedPreferencesProvider, injectedReachTrackerProvider, injectedPinLockManagerModuleAdapterProvider, featureManagerProvider, webviewDayNightHandlerProvider, customTabsLauncherProvider);
  }

  /**
   * Runs the base class setters before the activity's own, so the inherited fields are in place
   * first. If any get() throws partway through, the fields after it stay unset.
   */
  @Override
  public void injectMembers(DataPrivacyActivity instance) {
    // These static calls compile only because DataPrivacyActivity is a subtype of the class
    // BaseActivity_MembersInjector targets.
    BaseActivity_MembersInjector.injectInjectedActivityDelegate(instance, injectedActivityDelegateProvider.get());
    BaseActivity_MembersInjector.injectInjectedEventBusDelegate(instance, injectedEventBusDelegateProvider.get());
    BaseActivity_MembersInjector.injectInjectedTrackerHelper(instance, injectedTrackerHelperProvider.get());
    BaseActivity_MembersInjector.injectInjectedPreferences(instance, injectedPreferencesProvider.get());
    BaseActivity_MembersInjector.injectInjectedPinLockManagerModuleAdapter(instance, injectedPinLockManagerModuleAdapterProvider.get());
    // The activity's own fields come last, after every inherited one.
    injectWebviewDayNightHandler(instance, webviewDayNightHandlerProvider.get());
    injectCustomTabsLauncher(instance, customTabsLauncherProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.preferences.DataPrivacyActivity.webviewDayNightHandler")
  public static void injectWebviewDayNightHandler(DataPrivacyActivity instance,
      WebviewDayNightHandler webviewDayNightHandler) {
    // Direct assignment from this class requires the field to be non-private.
    instance.webviewDayNightHandler = webviewDayNightHandler;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.preferences.DataPrivacyActivity.customTabsLauncher")
  public static void injectCustomTabsLauncher(DataPrivacyActivity instance,
      CustomTabsLauncher customTabsLauncher) {
    // No null check, so whatever the provider returns, including null, is stored as is.
    instance.customTabsLauncher = customTabsLauncher;
  }
}
