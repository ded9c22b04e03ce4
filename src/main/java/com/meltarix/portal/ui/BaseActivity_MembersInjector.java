/*
 * Sets five fields of a BaseActivity from providers held by this injector. The constructor or
 * create stores the providers. injectMembers then calls get() on each provider in a fixed order:
 * activity delegate, event bus delegate, tracker, preferences, then pin lock adapter. It hands
 * each result to a static inject method that makes one field assignment. Those static methods can
 * also be called on their own to set a single field without any provider.
 */
package com.meltarix.portal.ui;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.commons.AccountAwareActivityDelegate;
import com.meltarix.portal.android.mail.commons.EventBusDelegate;
import com.meltarix.portal.android.mail.commons.ui.pinlock.PinLockManagerModuleAdapter;
import com.meltarix.portal.android.mail.tracking.Tracker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Writes five dependencies straight into BaseActivity fields. Those fields must stay non-private
 * and non-final, or the assignments below no longer compile.
 */
@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  // Supplies BaseActivity.injectedActivityDelegate. All five provider fields are set once in the
  // constructor and never reassigned.
  private final Provider<AccountAwareActivityDelegate> injectedActivityDelegateProvider;

  private final Provider<EventBusDelegate> injectedEventBusDelegateProvider;

  // Typed Tracker, but it feeds the field named injectedTrackerHelper, so the type name and the
  // field name differ.
  private final Provider<Tracker> injectedTrackerHelperProvider;

  private final Provider<Preferences> injectedPreferencesProvider;

  private final Provider<PinLockManagerModuleAdapter> injectedPinLockManagerModuleAdapterProvider;

  public BaseActivity_MembersInjector(
      Provider<AccountAwareActivityDelegate> injectedActivityDelegateProvider,
      Provider<EventBusDelegate> injectedEventBusDelegateProvider,
      Provider<Tracker> injectedTrackerHelperProvider, 
      Provider<Preferences> injectedPreferencesProvider,
      Provider<PinLockManagerModuleAdapter> injectedPinLockManagerModuleAdapterProvider) {
    this.injectedActivityDelegateProvider = injectedActivityDelegateProvider;
    this.injectedEventBusDelegateProvider = injectedEventBusDelegateProvider;
    this.injectedTrackerHelperProvider = injectedTrackerHelperProvider;
    this.injectedPreferencesProvider = injectedPreferencesProvider;
    this.injectedPinLockManagerModuleAdapterProvider = injectedPinLockManagerModuleAdapterProvider;
  }

  // Returns the injector as the MembersInjector interface type. It only calls the constructor with
  // the same five providers in the same order.
  public static MembersInjector<BaseActivity> create(
      Provider<AccountAwareActivityDelegate> injectedActivityDelegateProvider,
      Provider<EventBusDelegate> injectedEventBusDelegateProvider,
      Provider<Tracker> injectedTrackerHelperProvider, 
      Provider<Preferences> injectedPreferencesProvider,
      Provider<PinLockManagerModuleAdapter> injectedPinLockManagerModuleAdapterProvider) {
    return new BaseActivity_MembersInjector(injectedActivityDelegateProvider, injectedEventBusDelegateProvider, injectedTrackerHelperProvider,
        injectedPreferencesProvider, injectedPinLockManagerModuleAdapterProvider);
  }

  // Each provider is asked once per call, so injecting the same activity twice replaces all five
  // fields with whatever the providers return at that moment. No value is checked for null before
  // it is stored.
  @Override
  public void injectMembers(BaseActivity instance) {
    // The order matters if providers have side effects: the activity delegate is requested first
    // and the pin lock adapter last. If a provider throws, the fields before it are already set
    // and the ones after it are left untouched.
    injectInjectedActivityDelegate(instance, injectedActivityDelegateProvider.get());
    injectInjectedEventBusDelegate(instance, injectedEventBusDelegateProvider.get());
    injectInjectedTrackerHelper(instance, injectedTrackerHelperProvider.get());
    injectInjectedPreferences(instance, injectedPreferencesProvider.get());
    injectInjectedPinLockManagerModuleAdapter(instance, injectedPinLockManagerModuleAdapterProvider.get());
  }

  // The annotation string names the field this method writes. It must match the field's fully
  // qualified name in BaseActivity, as the assignment below does.
  @InjectedFieldSignature("com.meltarix.portal.ui.BaseActivity.injectedActivityDelegate")
  public static void injectInjectedActivityDelegate(BaseActivity instance,
      AccountAwareActivityDelegate injectedActivityDelegate) {
    instance.injectedActivityDelegate = injectedActivityDelegate;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.BaseActivity.injectedEventBusDelegate")
  public static void injectInjectedEventBusDelegate(BaseActivity instance,
      EventBusDelegate injectedEventBusDelegate) {
    instance.injectedEventBusDelegate = injectedEventBusDelegate;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.BaseActivity.injectedTrackerHelper")
  public static void injectInjectedTrackerHelper(BaseActivity instance, Tracker injectedTrackerHelper) {
    instance.injectedTrackerHelper = injectedTrackerHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.BaseActivity.injectedPreferences")
  public static void injectInjectedPreferences(BaseActivity instance, Preferences injectedPreferences) {
    instance.injectedPreferences = injectedPreferences;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.BaseActivity.injectedPinLockManagerModuleAdapter")
  public static void injectInjectedPinLockManagerModuleAdapter(BaseActivity instance,
      PinLockManagerModuleAdapter injectedPinLockManagerModuleAdapter) {
    // This is the last of the five writes made by injectMembers. Like the other static setters, it
    // can be called alone to replace just this one field.
    instance.injectedPinLockManagerModuleAdapter = injectedPinLockManagerModuleAdapter;
  }
}
