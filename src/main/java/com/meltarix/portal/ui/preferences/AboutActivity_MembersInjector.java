/*
 * Fills the injectable fields of an AboutActivity after the activity exists. The constructor or
 * create() stores the providers, and each injectMembers call then pulls values from them. The
 * fields declared on the base activity are written first, through the static setters of
 * BaseActivity_MembersInjector. Then AboutActivity's own tracker and permissionPlayOutHelper
 * fields are written. The static inject methods each write one field and are public, so they can
 * be called without an injector instance.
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
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutHelper;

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
public final class AboutActivity_MembersInjector implements MembersInjector<AboutActivity> {
  private final Provider<AccountAwareActivityDelegate> injectedActivityDelegateProvider;

  private final Provider<EventBusDelegate> injectedEventBusDelegateProvider;

  private final Provider<UserInventoryDelegate> injectedUserInventoryDelegateProvider;

  // Feeds the base activity's tracker field. trackerProvider is a separate provider for
  // AboutActivity's own tracker field, so the two fields get separate get() calls.
  private final Provider<Tracker> injectedTrackerHelperProvider;

  private final Provider<Preferences> injectedPreferencesProvider;

  private final Provider<ReachTracker> injectedReachTrackerProvider;

  private final Provider<PinLockManagerModuleAdapter> injectedPinLockManagerModuleAdapterProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<PermissionPlayOutHelper> permissionPlayOutHelperProvider;

  // Only stores providers; nothing is fetched until injectMembers runs. The two Provider<Tracker>
  // parameters share a type, so swapping them still compiles but sends each tracker to the other
  // field.
  public AboutActivity_MembersInjector(
      Provider<AccountAwareActivityDelegate> injectedActivityDelegateProvider,
      Provider<EventBusDelegate> injectedEventBusDelegateProvider,
      Provider<UserInventoryDelegate> injectedUserInventoryDelegateProvider,
      Provider<Tracker> injectedTrackerHelperProvider,
      Provider<Preferences> injectedPreferencesProvider,
      Provider<ReachTracker> injectedReachTrackerProvider,
      Provider<PinLockManagerModuleAdapter> injectedPinLockManagerModuleAdapterProvider,
      Provider<FeatureManager> featureManagerProvider, Provider<Tracker> trackerProvider,
      Provider<PermissionPlayOutHelper> permissionPlayOutHelperProvider) {
    this.injectedActivityDelegateProvider = injectedActivityDelegateProvider;
    this.injectedEventBusDelegateProvider = injectedEventBusDelegateProvider;
    this.injectedUserInventoryDelegateProvider = injectedUserInventoryDelegateProvider;
    this.injectedTrackerHelperProvider = injectedTrackerHelperProvider;
    this.injectedPreferencesProvider = injectedPreferencesProvider;
    this.injectedReachTrackerProvider = injectedReachTrackerProvider;
    this.injectedPinLockManagerModuleAdapterProvider = injectedPinLockManagerModuleAdapterProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.trackerProvider = trackerProvider;
    this.permissionPlayOutHelperProvider = permissionPlayOutHelperProvider;
  }

  // Builds an injector from the given providers and passes them to the constructor in the same
  // positional order. That order matters for the two Tracker providers.
  public static MembersInjector<AboutActivity> create(
      Provider<AccountAwareActivityDelegate> injectedActivityDelegateProvider,
      Provider<EventBusDelegate> injectedEventBusDelegateProvider,
      Provider<UserInventoryDelegate> injectedUserInventoryDelegateProvider,
      Provider<Tracker> injectedTrackerHelperProvider,
      Provider<Preferences> injectedPreferencesProvider,
      Provider<ReachTracker> injectedReachTrackerProvider,
      Provider<PinLockManagerModuleAdapter> injectedPinLockManagerModuleAdapterProvider,
      Provider<FeatureManager> featureManagerProvider, Provider<Tracker> trackerProvider,
      Provider<PermissionPlayOutHelper> permissionPlayOutHelperProvider) {
    return new AboutActivity_MembersInjector(injectedActivityDelegateProvider, injectedEventBusDelegateProvider, injectedUserInventoryDelegateProvider, injectedTrackerHelperProvider, injectedPreferencesProvider, injectedReachTrackerProvider, injectedPinLockManagerModuleAdapterProvider, featureManagerProvider, trackerProvider, permissionPlayOutHelperProvider);
  }

  // Calls get() on each provider it uses every time it runs. Whether two injected activities share
  // an object therefore depends on the binding behind each provider. Base-class fields are written
  // before subclass fields, following the JSR-330 rule that supertype members are injected first.
  @Override
  public void injectMembers(AboutActivity instance) {
    BaseActivity_MembersInjector.injectInjectedActivityDelegate(instance, injectedActivityDelegateProvider.get());
    BaseActivity_MembersInjector.injectInjectedEventBusDelegate(instance, injectedEventBusDelegateProvider.get());
    BaseActivity_MembersInjector.injectInjectedTrackerHelper(instance, injectedTrackerHelperProvider.get());
    BaseActivity_MembersInjector.injectInjectedPreferences(instance, injectedPreferencesProvider.get());
    BaseActivity_MembersInjector.injectInjectedPinLockManagerModuleAdapter(instance, injectedPinLockManagerModuleAdapterProvider.get());
    // This tracker comes from trackerProvider, not from the provider handed to the base tracker
    // setter.
    injectTracker(instance, trackerProvider.get());
    injectPermissionPlayOutHelper(instance, permissionPlayOutHelperProvider.get());
  }

  // Writes the field directly, so AboutActivity.tracker must be visible from this package. The
  // value is stored as passed, with no null check, and a null instance throws
  // NullPointerException. The annotation records which field this setter fills.
  @InjectedFieldSignature("com.meltarix.portal.ui.preferences.AboutActivity.tracker")
  public static void injectTracker(AboutActivity instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  // Same direct-write pattern for permissionPlayOutHelper.
  @InjectedFieldSignature("com.meltarix.portal.ui.preferences.AboutActivity.permissionPlayOutHelper")
  public static void injectPermissionPlayOutHelper(AboutActivity instance,
      PermissionPlayOutHelper permissionPlayOutHelper) {
    instance.permissionPlayOutHelper = permissionPlayOutHelper;
  }
}
