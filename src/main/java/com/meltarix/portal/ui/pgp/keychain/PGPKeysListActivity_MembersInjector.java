/*
 * Fills the injectable fields of a PGPKeysListActivity from providers that it holds from
 * construction. injectMembers first sets the fields that BaseActivity declares, using
 * BaseActivity_MembersInjector's static setters. It then sets the activity's own fields with the
 * static setters below. Each provider's get() runs once per injection, except the Context
 * provider, which is wrapped in a Lazy so the Context is only resolved when the activity first
 * asks for it. The constructor and create take the same thirteen providers in the same order.
 */
package com.meltarix.portal.ui.pgp.keychain;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.commons.AccountAwareActivityDelegate;
import com.meltarix.portal.android.mail.commons.EventBusDelegate;
import com.meltarix.portal.android.mail.commons.UserInventoryDelegate;
import com.meltarix.portal.android.mail.commons.ui.pinlock.PinLockManagerModuleAdapter;
import com.meltarix.portal.android.mail.tracking.ReachTracker;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.ui.BaseActivity_MembersInjector;
import com.meltarix.portal.ui.maillist.MailComposeStarter;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

/**
 * Holds one Provider per dependency and resolves none of them until injectMembers runs, so
 * building this object creates none of the dependencies.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PGPKeysListActivity_MembersInjector implements MembersInjector<PGPKeysListActivity> {
  private final Provider<AccountAwareActivityDelegate> injectedActivityDelegateProvider;

  private final Provider<EventBusDelegate> injectedEventBusDelegateProvider;

  private final Provider<UserInventoryDelegate> injectedUserInventoryDelegateProvider;

  // Tracker has two providers: this one feeds the BaseActivity field in injectMembers and
  // trackerHelperProvider feeds the subclass field; whether both return the same object depends on
  // how Tracker is bound.
  private final Provider<Tracker> injectedTrackerHelperProvider;

  // As with Tracker, Preferences has a second provider, preferencesProvider, used for the subclass
  // field, while this one is used for the BaseActivity field.
  private final Provider<Preferences> injectedPreferencesProvider;

  private final Provider<ReachTracker> injectedReachTrackerProvider;

  private final Provider<PinLockManagerModuleAdapter> injectedPinLockManagerModuleAdapterProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<Tracker> trackerHelperProvider;

  private final Provider<ExecutorService> executorServiceProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<MailComposeStarter> mailComposeStarterProvider;

  // Never called directly here; injectMembers wraps it in DoubleCheck.lazy, so the Context is
  // resolved on first use rather than at injection time.
  private final Provider<Context> contextProvider;

  // Only stores the providers; nothing is requested from them here.
  public PGPKeysListActivity_MembersInjector(
      Provider<AccountAwareActivityDelegate> injectedActivityDelegateProvider,
      Provider<EventBusDelegate> injectedEventBusDelegateProvider,
      Provider<UserInventoryDelegate> injectedUserInventoryDelegateProvider,
      Provider<Tracker> injectedTrackerHelperProvider,
      Provider<Preferences> injectedPreferencesProvider,
      Provider<ReachTracker> injectedReachTrackerProvider,
      Provider<PinLockManagerModuleAdapter> injectedPinLockManagerModuleAdapterProvider,
      Provider<FeatureManager> featureManagerProvider, Provider<Tracker> trackerHelperProvider,
      Provider<ExecutorService> executorServiceProvider, Provider<Preferences> preferencesProvider,
      Provider<MailComposeStarter> mailComposeStarterProvider,
      Provider<Context> contextProvider) {
    this.injectedActivityDelegateProvider = injectedActivityDelegateProvider;
    this.injectedEventBusDelegateProvider = injectedEventBusDelegateProvider;
    this.injectedUserInventoryDelegateProvider = injectedUserInventoryDelegateProvider;
    this.injectedTrackerHelperProvider = injectedTrackerHelperProvider;
    this.injectedPreferencesProvider = injectedPreferencesProvider;
    this.injectedReachTrackerProvider = injectedReachTrackerProvider;
    this.injectedPinLockManagerModuleAdapterProvider = injectedPinLockManagerModuleAdapterProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.trackerHelperProvider = trackerHelperProvider;
    this.executorServiceProvider = executorServiceProvider;
    this.preferencesProvider = preferencesProvider;
    this.mailComposeStarterProvider = mailComposeStarterProvider;
    this.contextProvider = contextProvider;
  }

  // Arguments are positional, and two pairs share a type (the Tracker pair and the Preferences
  // pair), so swapping either pair would still compile but would fill the base and subclass fields
  // from each other's provider.
  public static MembersInjector<PGPKeysListActivity> create(
      Provider<AccountAwareActivityDelegate> injectedActivityDelegateProvider,
      Provider<EventBusDelegate> injectedEventBusDelegateProvider,
      Provider<UserInventoryDelegate> injectedUserInventoryDelegateProvider,
      Provider<Tracker> injectedTrackerHelperProvider,
      Provider<Preferences> injectedPreferencesProvider,
      Provider<ReachTracker> injectedReachTrackerProvider,
      Provider<PinLockManagerModuleAdapter> injectedPinLockManagerModuleAdapterProvider,
      Provider<FeatureManager> featureManagerProvider, Provider<Tracker> trackerHelperProvider,
      Provider<ExecutorService> executorServiceProvider, Provider<Preferences> preferencesProvider,
      Provider<MailComposeStarter> mailComposeStarterProvider,
      Provider<Context> contextProvider) {
    return new PGPKeysListActivity_MembersInjector(injectedActivityDelegateProvider, injectedEventBusDelegateProvider, injectedUserInventoryDelegateProvider, injectedTrackerHelperProvider, injectedPreferencesProvider, injectedReachTrackerProvider, injectedPinLockManagerModuleAdapterProvider, featureManagerProvider, trackerHelperProvider, executorServiceProvider, preferencesProvider, mailComposeStarterProvider, contextProvider);
  }

  // Base-class fields are assigned before the subclass fields, and every get() happens here, so an
  // unscoped binding yields a new object for each activity that is injected.
  @Override
  public void injectMembers(PGPKeysListActivity instance) {
    BaseActivity_MembersInjector.injectInjectedActivityDelegate(instance, injectedActivityDelegateProvider.get());
    BaseActivity_MembersInjector.injectInjectedEventBusDelegate(instance, injectedEventBusDelegateProvider.get());
    BaseActivity_MembersInjector.injectInjectedTrackerHelper(instance, injectedTrackerHelperProvider.get());
    BaseActivity_MembersInjector.injectInjectedPreferences(instance, injectedPreferencesProvider.get());
    BaseActivity_MembersInjector.injectInjectedPinLockManagerModuleAdapter(instance, injectedPinLockManagerModuleAdapterProvider.get());
    injectTrackerHelper(instance, trackerHelperProvider.get());
    injectExecutorService(instance, executorServiceProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectMailComposeStarter(instance, mailComposeStarterProvider.get());
    // DoubleCheck.lazy returns a Lazy that calls contextProvider.get() the first time its get() is
    // used and hands back that same Context on every later call, with the first resolution guarded
    // for concurrent callers.
    injectLazyContext(instance, DoubleCheck.lazy(contextProvider));
  }

  // Each static setter writes one package-visible field directly and can be called on its own to
  // set just that field; the annotation records which field it targets.
  @InjectedFieldSignature("com.meltarix.portal.ui.pgp.keychain.PGPKeysListActivity.trackerHelper")
  public static void injectTrackerHelper(PGPKeysListActivity instance, Tracker trackerHelper) {
    instance.trackerHelper = trackerHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.pgp.keychain.PGPKeysListActivity.executorService")
  public static void injectExecutorService(PGPKeysListActivity instance,
      ExecutorService executorService) {
    instance.executorService = executorService;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.pgp.keychain.PGPKeysListActivity.preferences")
  public static void injectPreferences(PGPKeysListActivity instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.pgp.keychain.PGPKeysListActivity.mailComposeStarter")
  public static void injectMailComposeStarter(PGPKeysListActivity instance,
      MailComposeStarter mailComposeStarter) {
    instance.mailComposeStarter = mailComposeStarter;
  }

  // Stores the Lazy wrapper itself, so the activity must call get() on it to obtain the Context.
  @InjectedFieldSignature("com.meltarix.portal.ui.pgp.keychain.PGPKeysListActivity.lazyContext")
  public static void injectLazyContext(PGPKeysListActivity instance, Lazy<Context> lazyContext) {
    instance.lazyContext = lazyContext;
  }
}
