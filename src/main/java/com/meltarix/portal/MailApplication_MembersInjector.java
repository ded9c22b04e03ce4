/*
 * Fills the dependency fields of a MailApplication object from seventeen Providers held by one
 * injector. The constructor, or the static create factory, stores one Provider per field.
 * injectMembers then walks the fields in a fixed order. For most fields it calls get() at once; it
 * wraps four Providers in a Dagger Lazy so those objects are built only when first asked for. Each
 * field is set through its own public static inject method, which only assigns the value.
 */
package com.meltarix.portal;

import android.app.Application;

import androidx.lifecycle.LifecycleObserver;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.lib.network.StandardHttpClient;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.consents.ConsentStorage;
import com.meltarix.portal.developer.DeveloperOptions;
import com.meltarix.portal.poll.PollController;
import com.meltarix.portal.push.PushTokenInitializer;
import com.meltarix.portal.tracking.ActivityScreenTimeTracker;
import com.meltarix.portal.tracking.AppLifecycleTracker;
import com.meltarix.portal.tracking.InAppPurchaseTrackingHelper;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.ui.pinlock.PinLockLifecycleObserver;
import com.meltarix.portal.android.mail.commons.util.DayAndNightModeHelper;
import com.meltarix.portal.util.logging.file.TimberFileTree;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * QualifierMetadata records the one qualifier used among the injected fields, StandardHttpClient,
 * which picks the OkHttpClient binding. Every field of this final class is final and set once in
 * the constructor, so one injector can serve any number of MailApplication instances.
 */
@QualifierMetadata("com.meltarix.portal.android.lib.network.StandardHttpClient")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MailApplication_MembersInjector implements MembersInjector<MailApplication> {
  // Each Provider is stored here and never replaced. Whether a get() returns a new object or a
  // shared one depends on how its binding is scoped, which this class does not decide.
  private final Provider<Preferences> preferencesProvider;

  private final Provider<DeveloperOptions> developerOptionsProvider;

  private final Provider<PinLockLifecycleObserver> pinLockLifecycleObserverProvider;

  private final Provider<PushTokenInitializer> pushTokenInitializerProvider;

  private final Provider<MailAppMonProxy> mailAppMonProxyProvider;

  private final Provider<PollController> pollControllerProvider;

  // Typed as the platform's ActivityLifecycleCallbacks interface, so any object bound to that
  // interface can fill the field; the matching inject method takes the same type.
  private final Provider<Application.ActivityLifecycleCallbacks> splashScreenRepositoryProvider;

  // Supplies a whole Set of LifecycleObserver objects in one get(), rather than one observer per
  // field.
  private final Provider<Set<LifecycleObserver>> appLifecycleObserversProvider;

  private final Provider<ActivityScreenTimeTracker> activityScreenTimeTrackerProvider;

  private final Provider<AppLifecycleTracker> appLifecycleTrackerProvider;

  private final Provider<GradleModuleInitializer> gradleModuleInitializerProvider;

  private final Provider<DayAndNightModeHelper> dayAndNightModeHelperProvider;

  private final Provider<InAppPurchaseTrackingHelper> inAppPurchaseTrackingHelperProvider;

  // Although this is a plain Provider, it only ever reaches the field through DoubleCheck.lazy in
  // injectMembers.
  private final Provider<ConsentStorage> consentStorageLazyProvider;

  // Holds the StandardHttpClient-qualified OkHttpClient, as marked on injectOkHttpClient; an
  // OkHttpClient bound without that qualifier is not the one used here.
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<CrashManager> crashManagerProvider;

  private final Provider<TimberFileTree> timberFileTreeProvider;

  // Stores each Provider without calling it and without null checks, so nothing is built here. A
  // null Provider only fails later, inside injectMembers.
  public MailApplication_MembersInjector(Provider<Preferences> preferencesProvider,
      Provider<DeveloperOptions> developerOptionsProvider,
      Provider<PinLockLifecycleObserver> pinLockLifecycleObserverProvider,
      Provider<PushTokenInitializer> pushTokenInitializerProvider,
      Provider<MailAppMonProxy> mailAppMonProxyProvider,
      Provider<PollController> pollControllerProvider,
      Provider<Application.ActivityLifecycleCallbacks> splashScreenRepositoryProvider,
      Provider<Set<LifecycleObserver>> appLifecycleObserversProvider,
      Provider<ActivityScreenTimeTracker> activityScreenTimeTrackerProvider,
      Provider<AppLifecycleTracker> appLifecycleTrackerProvider,
      Provider<GradleModuleInitializer> gradleModuleInitializerProvider,
      Provider<DayAndNightModeHelper> dayAndNightModeHelperProvider,
      Provider<InAppPurchaseTrackingHelper> inAppPurchaseTrackingHelperProvider,
      Provider<ConsentStorage> consentStorageLazyProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<CrashManager> crashManagerProvider,
      Provider<TimberFileTree> timberFileTreeProvider) {
    this.preferencesProvider = preferencesProvider;
    this.developerOptionsProvider = developerOptionsProvider;
    this.pinLockLifecycleObserverProvider = pinLockLifecycleObserverProvider;
    this.pushTokenInitializerProvider = pushTokenInitializerProvider;
    this.mailAppMonProxyProvider = mailAppMonProxyProvider;
    this.pollControllerProvider = pollControllerProvider;
    this.splashScreenRepositoryProvider = splashScreenRepositoryProvider;
    this.appLifecycleObserversProvider = appLifecycleObserversProvider;
    this.activityScreenTimeTrackerProvider = activityScreenTimeTrackerProvider;
    this.appLifecycleTrackerProvider = appLifecycleTrackerProvider;
    this.gradleModuleInitializerProvider = gradleModuleInitializerProvider;
    this.dayAndNightModeHelperProvider = dayAndNightModeHelperProvider;
    this.inAppPurchaseTrackingHelperProvider = inAppPurchaseTrackingHelperProvider;
    this.consentStorageLazyProvider = consentStorageLazyProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.crashManagerProvider = crashManagerProvider;
    this.timberFileTreeProvider = timberFileTreeProvider;
  }

  // Static factory with the same seventeen parameters, in the same order as the constructor.
  // Callers get only the MembersInjector interface and so depend on no field of this class.
  public static MembersInjector<MailApplication> create(Provider<Preferences> preferencesProvider,
      Provider<DeveloperOptions> developerOptionsProvider,
      Provider<PinLockLifecycleObserver> pinLockLifecycleObserverProvider,
      Provider<PushTokenInitializer> pushTokenInitializerProvider,
      Provider<MailAppMonProxy> mailAppMonProxyProvider,
      Provider<PollController> pollControllerProvider,
      Provider<Application.ActivityLifecycleCallbacks> splashScreenRepositoryProvider,
      Provider<Set<LifecycleObserver>> appLifecycleObserversProvider,
      Provider<ActivityScreenTimeTracker> activityScreenTimeTrackerProvider,
      Provider<AppLifecycleTracker> appLifecycleTrackerProvider,
      Provider<GradleModuleInitializer> gradleModuleInitializerProvider,
      Provider<DayAndNightModeHelper> dayAndNightModeHelperProvider,
      Provider<InAppPurchaseTrackingHelper> inAppPurchaseTrackingHelperProvider,
      Provider<ConsentStorage> consentStorageLazyProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<CrashManager> crashManagerProvider,
      Provider<TimberFileTree> timberFileTreeProvider) {
    return new MailApplication_MembersInjector(preferencesProvider, developerOptionsProvider, pinLockLifecycleObserverProvider, pushTokenInitializerProvider, mailAppMonProxyProvider, pollControllerProvider, splashScreenRepositoryProvider, appLifecycleObserversProvider, activityScreenTimeTrackerProvider, appLifecycleTrackerProvider, gradleModuleInitializerProvider, dayAndNightModeHelperProvider, inAppPurchaseTrackingHelperProvider, consentStorageLazyProvider, okHttpClientProvider, crashManagerProvider, timberFileTreeProvider);
  }

  // Sets all seventeen fields of the given instance in declaration order. Eager fields are built
  // right here, so any cost or failure of building them happens during injection. If one get()
  // throws, the fields before it stay set and the ones after keep their earlier values. Calling it
  // twice replaces every field, and the four Lazy fields get fresh wrappers, so objects cached by
  // the old wrappers are not reused.
  @Override
  public void injectMembers(MailApplication instance) {
    // If instance is null, preferencesProvider.get() still runs first, and the assignment inside
    // injectPreferences then throws a NullPointerException before any other provider is called.
    injectPreferences(instance, preferencesProvider.get());
    injectDeveloperOptions(instance, developerOptionsProvider.get());
    injectPinLockLifecycleObserver(instance, pinLockLifecycleObserverProvider.get());
    injectPushTokenInitializer(instance, pushTokenInitializerProvider.get());
    injectMailAppMonProxy(instance, mailAppMonProxyProvider.get());
    // DoubleCheck.lazy defers pollControllerProvider.get() until the field's first Lazy.get(). It
    // then caches that result and returns the same object on every later call, across threads, for
    // this one wrapper.
    injectPollController(instance, DoubleCheck.lazy(pollControllerProvider));
    injectSplashScreenRepository(instance, splashScreenRepositoryProvider.get());
    // The observers are built on the first get(), when onCreate adds them to the process lifecycle.
    injectAppLifecycleObservers(instance, DoubleCheck.lazy(appLifecycleObserversProvider));
    // Eager again: the screen-time tracker and the fields after it are built during injection, not
    // on first use.
    injectActivityScreenTimeTracker(instance, activityScreenTimeTrackerProvider.get());
    injectAppLifecycleTracker(instance, appLifecycleTrackerProvider.get());
    injectGradleModuleInitializer(instance, gradleModuleInitializerProvider.get());
    injectDayAndNightModeHelper(instance, dayAndNightModeHelperProvider.get());
    // Same lazy wrapping as the poll controller, so the purchase tracking helper is not
    // constructed during injection at all.
    injectInAppPurchaseTrackingHelper(instance, DoubleCheck.lazy(inAppPurchaseTrackingHelperProvider));
    // Consent storage is built on the field's first get() and cached by this wrapper from then on.
    injectConsentStorageLazy(instance, DoubleCheck.lazy(consentStorageLazyProvider));
    // Built eagerly, unlike the four Lazy fields, so the client exists as soon as injection
    // returns.
    injectOkHttpClient(instance, okHttpClientProvider.get());
    injectCrashManager(instance, crashManagerProvider.get());
    // Last in the fixed order. No provider call here reads a field of the instance, so the order
    // only decides which objects get built earlier.
    injectTimberFileTree(instance, timberFileTreeProvider.get());
  }

  // Each static inject method assigns its argument to the field named in InjectedFieldSignature
  // with no check, so passing null clears that field. Because the assignment is direct, the field
  // must be visible from this package.
  @InjectedFieldSignature("com.meltarix.portal.MailApplication.preferences")
  public static void injectPreferences(MailApplication instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("com.meltarix.portal.MailApplication.developerOptions")
  public static void injectDeveloperOptions(MailApplication instance,
      DeveloperOptions developerOptions) {
    instance.developerOptions = developerOptions;
  }

  @InjectedFieldSignature("com.meltarix.portal.MailApplication.pinLockLifecycleObserver")
  public static void injectPinLockLifecycleObserver(MailApplication instance,
      PinLockLifecycleObserver pinLockLifecycleObserver) {
    instance.pinLockLifecycleObserver = pinLockLifecycleObserver;
  }

  @InjectedFieldSignature("com.meltarix.portal.MailApplication.pushTokenInitializer")
  public static void injectPushTokenInitializer(MailApplication instance,
      PushTokenInitializer pushTokenInitializer) {
    instance.pushTokenInitializer = pushTokenInitializer;
  }

  @InjectedFieldSignature("com.meltarix.portal.MailApplication.mailAppMonProxy")
  public static void injectMailAppMonProxy(MailApplication instance, MailAppMonProxy mailAppMonProxy) {
    instance.mailAppMonProxy = mailAppMonProxy;
  }

  // Stores the Lazy wrapper itself; the PollController stays unbuilt until code reading the field
  // calls get() on it.
  @InjectedFieldSignature("com.meltarix.portal.MailApplication.pollController")
  public static void injectPollController(MailApplication instance,
      Lazy<PollController> pollController) {
    instance.pollController = pollController;
  }

  @InjectedFieldSignature("com.meltarix.portal.MailApplication.splashScreenRepository")
  public static void injectSplashScreenRepository(MailApplication instance,
      Application.ActivityLifecycleCallbacks splashScreenRepository) {
    instance.splashScreenRepository = splashScreenRepository;
  }

  // Stores the Lazy of the whole observer Set, so one get() on it yields every observer at once.
  @InjectedFieldSignature("com.meltarix.portal.MailApplication.appLifecycleObservers")
  public static void injectAppLifecycleObservers(MailApplication instance,
      Lazy<Set<LifecycleObserver>> appLifecycleObservers) {
    instance.appLifecycleObservers = appLifecycleObservers;
  }

  @InjectedFieldSignature("com.meltarix.portal.MailApplication.activityScreenTimeTracker")
  public static void injectActivityScreenTimeTracker(MailApplication instance,
      ActivityScreenTimeTracker activityScreenTimeTracker) {
    instance.activityScreenTimeTracker = activityScreenTimeTracker;
  }

  @InjectedFieldSignature("com.meltarix.portal.MailApplication.appLifecycleTracker")
  public static void injectAppLifecycleTracker(MailApplication instance,
      AppLifecycleTracker appLifecycleTracker) {
    instance.appLifecycleTracker = appLifecycleTracker;
  }

  @InjectedFieldSignature("com.meltarix.portal.MailApplication.gradleModuleInitializer")
  public static void injectGradleModuleInitializer(MailApplication instance,
      GradleModuleInitializer gradleModuleInitializer) {
    instance.gradleModuleInitializer = gradleModuleInitializer;
  }

  @InjectedFieldSignature("com.meltarix.portal.MailApplication.dayAndNightModeHelper")
  public static void injectDayAndNightModeHelper(MailApplication instance,
      DayAndNightModeHelper dayAndNightModeHelper) {
    instance.dayAndNightModeHelper = dayAndNightModeHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.MailApplication.inAppPurchaseTrackingHelper")
  public static void injectInAppPurchaseTrackingHelper(MailApplication instance,
      Lazy<InAppPurchaseTrackingHelper> inAppPurchaseTrackingHelper) {
    instance.inAppPurchaseTrackingHelper = inAppPurchaseTrackingHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.MailApplication.consentStorageLazy")
  public static void injectConsentStorageLazy(MailApplication instance,
      Lazy<ConsentStorage> consentStorageLazy) {
    instance.consentStorageLazy = consentStorageLazy;
  }

  // The StandardHttpClient annotation repeats the field's qualifier, tying this method to that
  // binding of OkHttpClient rather than any other.
  @InjectedFieldSignature("com.meltarix.portal.MailApplication.okHttpClient")
  @StandardHttpClient
  public static void injectOkHttpClient(MailApplication instance, OkHttpClient okHttpClient) {
    instance.okHttpClient = okHttpClient;
  }

  @InjectedFieldSignature("com.meltarix.portal.MailApplication.crashManager")
  public static void injectCrashManager(MailApplication instance, CrashManager crashManager) {
    instance.crashManager = crashManager;
  }

  // Only assigns the logging tree; nothing here plants or registers it with a logger.
  @InjectedFieldSignature("com.meltarix.portal.MailApplication.timberFileTree")
  public static void injectTimberFileTree(MailApplication instance, TimberFileTree timberFileTree) {
    instance.timberFileTree = timberFileTree;
  }
}
