/*
 * Sets the dependency fields of an existing HostActivity from javax.inject Providers, under
 * Dagger's MembersInjector contract. A component gets an injector through create, which only
 * stores the providers, so no dependency is produced until injectMembers runs. injectMembers then
 * calls get() on each provider it reads and passes the result to a static setter. Fields inherited
 * from the base activity go through BaseActivity_MembersInjector, and HostActivity's own fields go
 * through the static inject methods below. Those setters assign fields directly, so the target
 * fields must be visible from this package, and they stay unset until injection has run.
 */
package com.meltarix.portal.ui;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.mail.commons.AccountAwareActivityDelegate;
import com.meltarix.portal.android.mail.commons.EventBusDelegate;
import com.meltarix.portal.android.mail.commons.UserInventoryDelegate;
import com.meltarix.portal.android.mail.commons.ui.pinlock.PinLockManagerModuleAdapter;
import com.meltarix.portal.android.mail.tracking.ReachTracker;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.mail.maillist.view.appbar.LooksDropDownAppBarViewModelFactory;
import com.meltarix.portal.mail.maillist.view.spotlight.SpotlightControllerViewModelFactory;
import com.meltarix.portal.pcl.MailPCLActionExecutor;
import com.meltarix.portal.pcl.PclHandler;
import com.meltarix.portal.push.PlayStoreAvailabilityHelper;
import com.meltarix.portal.push.PushProblemTracker;
import com.meltarix.portal.ui.hostactivity.HostActivityViewModelFactory;
import com.meltarix.portal.ui.inapppurchase.IapJavaAdapter;
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutHelper;
import com.meltarix.portal.util.TimeTracker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * The empty QualifierMetadata means no injected field carries a qualifier, so each one is matched
 * to its binding by type alone. As a final MembersInjector<HostActivity>, the class fills an
 * activity that something else has already constructed rather than creating one.
 */
@QualifierMetadata
@DaggerGenerated
public final class HostActivity_MembersInjector implements MembersInjector<HostActivity> {
  /**
   * Results of this provider go to the superclass's delegate field through
   * BaseActivity_MembersInjector.injectInjectedActivityDelegate, because that field is declared on
   * the base activity and not on HostActivity.
   */
  private final Provider<AccountAwareActivityDelegate> injectedActivityDelegateProvider;

  private final Provider<EventBusDelegate> injectedEventBusDelegateProvider;

  private final Provider<UserInventoryDelegate> injectedUserInventoryDelegateProvider;

  private final Provider<Tracker> injectedTrackerHelperProvider;

  private final Provider<Preferences> injectedPreferencesProvider;

  private final Provider<ReachTracker> injectedReachTrackerProvider;

  private final Provider<PinLockManagerModuleAdapter> injectedPinLockManagerModuleAdapterProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<PushProblemTracker> pushProblemTrackerProvider;

  private final Provider<MailPCLActionExecutor> mailPclActionExecutorProvider;

  private final Provider<PermissionPlayOutHelper> permissionPlayOutHelperProvider;

  private final Provider<MailAppMonProxy> mailAppMonProxyProvider;

  /**
   * Feeds HostActivity.viewModelFactory; its type differs from the two other view-model factory
   * providers further down, so each factory can only reach its own field.
   */
  private final Provider<HostActivityViewModelFactory> viewModelFactoryProvider;

  private final Provider<TimeTracker> timeTrackerProvider;

  private final Provider<RxCommandExecutor> rxCommandExecutorProvider;

  private final Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider;

  private final Provider<PclHandler> pclHandlerProvider;

  private final Provider<CustomTabsLauncher> customTabsLauncherProvider;

  private final Provider<IapJavaAdapter> iapJavaAdapterProvider;

  private final Provider<LooksDropDownAppBarViewModelFactory> looksDropDownAppBarViewModelFactoryProvider;

  private final Provider<SpotlightControllerViewModelFactory> spotlightControllerViewModelFactoryProvider;

  /**
   * Stores the provider references unchanged and calls no get(), so building the injector creates
   * no dependencies. A null provider is not checked here; the failure surfaces as a
   * NullPointerException only when injectMembers reaches that provider.
   */
  public HostActivity_MembersInjector(
      Provider<AccountAwareActivityDelegate> injectedActivityDelegateProvider,
      Provider<EventBusDelegate> injectedEventBusDelegateProvider,
      Provider<UserInventoryDelegate> injectedUserInventoryDelegateProvider,
      Provider<Tracker> injectedTrackerHelperProvider,
      Provider<Preferences> injectedPreferencesProvider,
      Provider<ReachTracker> injectedReachTrackerProvider,
      Provider<PinLockManagerModuleAdapter> injectedPinLockManagerModuleAdapterProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<PushProblemTracker> pushProblemTrackerProvider,
      Provider<MailPCLActionExecutor> mailPclActionExecutorProvider,
      Provider<PermissionPlayOutHelper> permissionPlayOutHelperProvider,
      Provider<MailAppMonProxy> mailAppMonProxyProvider,
      Provider<HostActivityViewModelFactory> viewModelFactoryProvider,
      Provider<TimeTracker> timeTrackerProvider,
      Provider<RxCommandExecutor> rxCommandExecutorProvider,
      Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider,
      Provider<PclHandler> pclHandlerProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider,
      Provider<IapJavaAdapter> iapJavaAdapterProvider,
      Provider<LooksDropDownAppBarViewModelFactory> looksDropDownAppBarViewModelFactoryProvider,
      Provider<SpotlightControllerViewModelFactory> spotlightControllerViewModelFactoryProvider) {
    // Each final field is written exactly once, so the provider set is fixed after construction,
    // and repeated or concurrent injectMembers calls all read the same references.
    this.injectedActivityDelegateProvider = injectedActivityDelegateProvider;
    this.injectedEventBusDelegateProvider = injectedEventBusDelegateProvider;
    this.injectedUserInventoryDelegateProvider = injectedUserInventoryDelegateProvider;
    this.injectedTrackerHelperProvider = injectedTrackerHelperProvider;
    this.injectedPreferencesProvider = injectedPreferencesProvider;
    this.injectedReachTrackerProvider = injectedReachTrackerProvider;
    this.injectedPinLockManagerModuleAdapterProvider = injectedPinLockManagerModuleAdapterProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.pushProblemTrackerProvider = pushProblemTrackerProvider;
    this.mailPclActionExecutorProvider = mailPclActionExecutorProvider;
    this.permissionPlayOutHelperProvider = permissionPlayOutHelperProvider;
    this.mailAppMonProxyProvider = mailAppMonProxyProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.timeTrackerProvider = timeTrackerProvider;
    this.rxCommandExecutorProvider = rxCommandExecutorProvider;
    this.playStoreAvailabilityHelperProvider = playStoreAvailabilityHelperProvider;
    this.pclHandlerProvider = pclHandlerProvider;
    this.customTabsLauncherProvider = customTabsLauncherProvider;
    this.iapJavaAdapterProvider = iapJavaAdapterProvider;
    this.looksDropDownAppBarViewModelFactoryProvider = looksDropDownAppBarViewModelFactoryProvider;
    this.spotlightControllerViewModelFactoryProvider = spotlightControllerViewModelFactoryProvider;
  }

  /**
   * Static factory taking the constructor's exact parameter list, so a component can obtain the
   * injector without naming the constructor. It caches nothing, so every call returns a new
   * injector.
   */
  public static MembersInjector<HostActivity> create(
      Provider<AccountAwareActivityDelegate> injectedActivityDelegateProvider,
      Provider<EventBusDelegate> injectedEventBusDelegateProvider,
      Provider<UserInventoryDelegate> injectedUserInventoryDelegateProvider,
      Provider<Tracker> injectedTrackerHelperProvider,
      Provider<Preferences> injectedPreferencesProvider,
      Provider<ReachTracker> injectedReachTrackerProvider,
      Provider<PinLockManagerModuleAdapter> injectedPinLockManagerModuleAdapterProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<PushProblemTracker> pushProblemTrackerProvider,
      Provider<MailPCLActionExecutor> mailPclActionExecutorProvider,
      Provider<PermissionPlayOutHelper> permissionPlayOutHelperProvider,
      Provider<MailAppMonProxy> mailAppMonProxyProvider,
      Provider<HostActivityViewModelFactory> viewModelFactoryProvider,
      Provider<TimeTracker> timeTrackerProvider,
      Provider<RxCommandExecutor> rxCommandExecutorProvider,
      Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider,
      Provider<PclHandler> pclHandlerProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider,
      Provider<IapJavaAdapter> iapJavaAdapterProvider,
      Provider<LooksDropDownAppBarViewModelFactory> looksDropDownAppBarViewModelFactoryProvider,
      Provider<SpotlightControllerViewModelFactory> spotlightControllerViewModelFactoryProvider) {
    // Arguments are forwarded in declaration order. Because every parameter is a Provider of a
    // different type, swapping two of them fails to compile instead of wiring the wrong
    // dependency.
    return new HostActivity_MembersInjector(injectedActivityDelegateProvider, injectedEventBusDelegateProvider, injectedUserInventoryDelegateProvider, injectedTrackerHelperProvider, injectedPreferencesProvider, injectedReachTrackerProvider, injectedPinLockManagerModuleAdapterProvider, featureManagerProvider, pushProblemTrackerProvider, mailPclActionExecutorProvider, permissionPlayOutHelperProvider, mailAppMonProxyProvider, viewModelFactoryProvider, timeTrackerProvider, rxCommandExecutorProvider, playStoreAvailabilityHelperProvider, pclHandlerProvider, customTabsLauncherProvider, iapJavaAdapterProvider, looksDropDownAppBarViewModelFactoryProvider, spotlightControllerViewModelFactoryProvider);
  }

  /**
   * Each call asks the providers again, so injecting two activities calls get() twice on every
   * provider read here. Whether both activities receive the same object depends on how the
   * component scopes that binding, not on this class. If a get() throws, the fields set before it
   * keep their values and the later ones stay unset.
   */
  @Override
  public void injectMembers(HostActivity instance) {
    // Inherited fields are filled first. For example, the Tracker returned by
    // injectedTrackerHelperProvider.get() is handed, together with the same activity instance, to
    // injectInjectedTrackerHelper. The activity is never read during injection, so this order only
    // matters if a provider's get() has side effects.
    BaseActivity_MembersInjector.injectInjectedActivityDelegate(instance, injectedActivityDelegateProvider.get());
    BaseActivity_MembersInjector.injectInjectedEventBusDelegate(instance, injectedEventBusDelegateProvider.get());
    BaseActivity_MembersInjector.injectInjectedTrackerHelper(instance, injectedTrackerHelperProvider.get());
    BaseActivity_MembersInjector.injectInjectedPreferences(instance, injectedPreferencesProvider.get());
    BaseActivity_MembersInjector.injectInjectedPinLockManagerModuleAdapter(instance, injectedPinLockManagerModuleAdapterProvider.get());
    // From here the values go to HostActivity's own fields through this class's setters. A
    // provider that returns null leaves the matching field null, because no setter checks its
    // argument.
    injectPushProblemTracker(instance, pushProblemTrackerProvider.get());
    injectMailPclActionExecutor(instance, mailPclActionExecutorProvider.get());
    injectPermissionPlayOutHelper(instance, permissionPlayOutHelperProvider.get());
    injectMailAppMonProxy(instance, mailAppMonProxyProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectTimeTracker(instance, timeTrackerProvider.get());
    injectRxCommandExecutor(instance, rxCommandExecutorProvider.get());
    injectPlayStoreAvailabilityHelper(instance, playStoreAvailabilityHelperProvider.get());
    injectPclHandler(instance, pclHandlerProvider.get());
    injectCustomTabsLauncher(instance, customTabsLauncherProvider.get());
    injectIapJavaAdapter(instance, iapJavaAdapterProvider.get());
    injectLooksDropDownAppBarViewModelFactory(instance, looksDropDownAppBarViewModelFactoryProvider.get());
    // Final step: if injectMembers returns without an exception, all eighteen fields it targets
    // (five inherited, thirteen declared on HostActivity) have been written.
    injectSpotlightControllerViewModelFactory(instance, spotlightControllerViewModelFactoryProvider.get());
  }

  /**
   * InjectedFieldSignature names the target field by its fully qualified path. The setter is
   * public and static, so another injector can set this one field without an instance of this
   * class, the same way injectMembers above uses BaseActivity_MembersInjector.
   */
  @InjectedFieldSignature("com.meltarix.portal.ui.HostActivity.pushProblemTracker")
  public static void injectPushProblemTracker(HostActivity instance,
      PushProblemTracker pushProblemTracker) {
    instance.pushProblemTracker = pushProblemTracker;
  }

  /**
   * A plain reference assignment with no copy, so the activity shares the passed executor with
   * every other holder of that object.
   */
  @InjectedFieldSignature("com.meltarix.portal.ui.HostActivity.mailPclActionExecutor")
  public static void injectMailPclActionExecutor(HostActivity instance,
      MailPCLActionExecutor mailPclActionExecutor) {
    instance.mailPclActionExecutor = mailPclActionExecutor;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.HostActivity.permissionPlayOutHelper")
  public static void injectPermissionPlayOutHelper(HostActivity instance,
      PermissionPlayOutHelper permissionPlayOutHelper) {
    instance.permissionPlayOutHelper = permissionPlayOutHelper;
  }

  /**
   * Like every setter here, this one overwrites the field without looking at its previous value,
   * so a second call replaces whatever an earlier injection stored.
   */
  @InjectedFieldSignature("com.meltarix.portal.ui.HostActivity.mailAppMonProxy")
  public static void injectMailAppMonProxy(HostActivity instance, MailAppMonProxy mailAppMonProxy) {
    instance.mailAppMonProxy = mailAppMonProxy;
  }

  /**
   * The write targets the field directly rather than a method on HostActivity, so no activity
   * logic runs when the factory arrives. Any setup that needs the factory must happen after
   * injection has finished.
   */
  @InjectedFieldSignature("com.meltarix.portal.ui.HostActivity.viewModelFactory")
  public static void injectViewModelFactory(HostActivity instance,
      HostActivityViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.HostActivity.timeTracker")
  public static void injectTimeTracker(HostActivity instance, TimeTracker timeTracker) {
    instance.timeTracker = timeTracker;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.HostActivity.rxCommandExecutor")
  public static void injectRxCommandExecutor(HostActivity instance,
      RxCommandExecutor rxCommandExecutor) {
    instance.rxCommandExecutor = rxCommandExecutor;
  }

  /**
   * Calling this setter alone, outside injectMembers, changes only this field; the other
   * dependencies keep whatever values they already had.
   */
  @InjectedFieldSignature("com.meltarix.portal.ui.HostActivity.playStoreAvailabilityHelper")
  public static void injectPlayStoreAvailabilityHelper(HostActivity instance,
      PlayStoreAvailabilityHelper playStoreAvailabilityHelper) {
    instance.playStoreAvailabilityHelper = playStoreAvailabilityHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.HostActivity.pclHandler")
  public static void injectPclHandler(HostActivity instance, PclHandler pclHandler) {
    instance.pclHandler = pclHandler;
  }

  /**
   * Passing null here is accepted and simply clears the field, since the assignment below is
   * unconditional.
   */
  @InjectedFieldSignature("com.meltarix.portal.ui.HostActivity.customTabsLauncher")
  public static void injectCustomTabsLauncher(HostActivity instance,
      CustomTabsLauncher customTabsLauncher) {
    instance.customTabsLauncher = customTabsLauncher;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.HostActivity.iapJavaAdapter")
  public static void injectIapJavaAdapter(HostActivity instance,
      IapJavaAdapter iapJavaAdapter) {
    instance.iapJavaAdapter = iapJavaAdapter;
  }

  /**
   * The two view-model factory setters at the end take distinct parameter types, so a value meant
   * for one cannot be passed to the other.
   */
  @InjectedFieldSignature("com.meltarix.portal.ui.HostActivity.looksDropDownAppBarViewModelFactory")
  public static void injectLooksDropDownAppBarViewModelFactory(HostActivity instance,
      LooksDropDownAppBarViewModelFactory looksDropDownAppBarViewModelFactory) {
    instance.looksDropDownAppBarViewModelFactory = looksDropDownAppBarViewModelFactory;
  }

  /**
   * Last setter in the sequence used by injectMembers. Its assignment completes the activity's own
   * dependency fields after the app bar factory has been set.
   */
  @InjectedFieldSignature("com.meltarix.portal.ui.HostActivity.spotlightControllerViewModelFactory")
  public static void injectSpotlightControllerViewModelFactory(HostActivity instance,
      SpotlightControllerViewModelFactory spotlightControllerViewModelFactory) {
    instance.spotlightControllerViewModelFactory = spotlightControllerViewModelFactory;
  }
}
