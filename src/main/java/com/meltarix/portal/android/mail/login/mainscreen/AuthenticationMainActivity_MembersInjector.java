/*
 * Fills the five dependency fields of an AuthenticationMainActivity object that already exists.
 * The constructor or create stores one Provider per dependency. injectMembers asks each provider
 * for a value and passes it to the matching static inject method, which writes it straight into
 * the activity's field. The static inject methods can also be called on their own to set a single
 * field. They assign the fields directly, so those fields must be reachable from this package.
 */
package com.meltarix.portal.android.mail.login.mainscreen;

import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.mail.login.LoginModuleAdapter;
import com.meltarix.portal.android.mail.login.application.ForceAppUpdateHelper;
import com.meltarix.portal.android.mail.login.utils.connection.InternetConnectionService;
import com.meltarix.portal.android.mail.tracking.Tracker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class AuthenticationMainActivity_MembersInjector implements MembersInjector<AuthenticationMainActivity> {
  /**
   * Providers are stored rather than values, so each injectMembers call resolves its values again.
   * Whether those are new or shared objects depends on how each provider was bound.
   */
  private final Provider<LoginModuleAdapter> loginModuleAdapterProvider;

  private final Provider<CustomTabsLauncher> customTabsLauncherProvider;

  private final Provider<ForceAppUpdateHelper> forceAppUpdateHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<InternetConnectionService> connectionServiceProvider;

  /**
   * No argument is checked here. A null provider only shows up as a NullPointerException when
   * injectMembers first calls get on it.
   */
  public AuthenticationMainActivity_MembersInjector(
      Provider<LoginModuleAdapter> loginModuleAdapterProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider,
      Provider<ForceAppUpdateHelper> forceAppUpdateHelperProvider,
      Provider<Tracker> trackerProvider,
      Provider<InternetConnectionService> connectionServiceProvider) {
    this.loginModuleAdapterProvider = loginModuleAdapterProvider;
    this.customTabsLauncherProvider = customTabsLauncherProvider;
    this.forceAppUpdateHelperProvider = forceAppUpdateHelperProvider;
    this.trackerProvider = trackerProvider;
    this.connectionServiceProvider = connectionServiceProvider;
  }

  /**
   * Static entry point that does the same as the constructor. It returns the MembersInjector
   * interface type and calls none of the providers.
   */
  public static MembersInjector<AuthenticationMainActivity> create(
      Provider<LoginModuleAdapter> loginModuleAdapterProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider,
      Provider<ForceAppUpdateHelper> forceAppUpdateHelperProvider,
      Provider<Tracker> trackerProvider,
      Provider<InternetConnectionService> connectionServiceProvider) {
    return new AuthenticationMainActivity_MembersInjector(loginModuleAdapterProvider, customTabsLauncherProvider, forceAppUpdateHelperProvider, trackerProvider, connectionServiceProvider);
  }

  /**
   * Fields are resolved and assigned in a fixed order, from loginModuleAdapter through
   * connectionService. If any provider's get throws, the fields before it are already set and the
   * ones after it keep their prior values.
   */
  @Override
  public void injectMembers(AuthenticationMainActivity instance) {
    injectLoginModuleAdapter(instance, loginModuleAdapterProvider.get());
    injectCustomTabsLauncher(instance, customTabsLauncherProvider.get());
    injectForceAppUpdateHelper(instance, forceAppUpdateHelperProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectConnectionService(instance, connectionServiceProvider.get());
  }

  /**
   * The annotation records the fully qualified field this method targets. The assignment takes
   * whatever value is passed, null included, and overwrites any earlier value.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.mail.login.mainscreen.AuthenticationMainActivity.loginModuleAdapter")
  public static void injectLoginModuleAdapter(AuthenticationMainActivity instance,
      LoginModuleAdapter loginModuleAdapter) {
    instance.loginModuleAdapter = loginModuleAdapter;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.mail.login.mainscreen.AuthenticationMainActivity.customTabsLauncher")
  public static void injectCustomTabsLauncher(AuthenticationMainActivity instance,
      CustomTabsLauncher customTabsLauncher) {
    instance.customTabsLauncher = customTabsLauncher;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.mail.login.mainscreen.AuthenticationMainActivity.forceAppUpdateHelper")
  public static void injectForceAppUpdateHelper(AuthenticationMainActivity instance,
      ForceAppUpdateHelper forceAppUpdateHelper) {
    instance.forceAppUpdateHelper = forceAppUpdateHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.mail.login.mainscreen.AuthenticationMainActivity.tracker")
  public static void injectTracker(AuthenticationMainActivity instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  /**
   * This is the last field that injectMembers assigns. Once it is set that way, all four earlier
   * fields are already set too.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.mail.login.mainscreen.AuthenticationMainActivity.connectionService")
  public static void injectConnectionService(AuthenticationMainActivity instance,
      InternetConnectionService connectionService) {
    instance.connectionService = connectionService;
  }
}
