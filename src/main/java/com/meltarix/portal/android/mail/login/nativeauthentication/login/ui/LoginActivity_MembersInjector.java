/*
 * Sets the three injected fields of an existing LoginActivity from providers captured at
 * construction. injectMembers calls get once on each provider and sends the value to a static
 * inject method. That method writes the activity field directly, so the field must be reachable
 * from this package. The first field takes a LoginActivityViewModelFactory, the type that
 * LoginActivityViewModelFactory_Factory in this package constructs.
 */
package com.meltarix.portal.android.mail.login.nativeauthentication.login.ui;

import com.meltarix.portal.android.mail.login.application.ForceAppUpdateHelper;
import com.meltarix.portal.android.mail.tracking.Tracker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginActivityViewModelFactory> loginActivityViewModelFactoryProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<ForceAppUpdateHelper> forceAppUpdateHelperProvider;

  /**
   * Providers are kept unresolved. A null one fails only on the first injectMembers call, not
   * here.
   */
  public LoginActivity_MembersInjector(
      Provider<LoginActivityViewModelFactory> loginActivityViewModelFactoryProvider,
      Provider<Tracker> trackerProvider,
      Provider<ForceAppUpdateHelper> forceAppUpdateHelperProvider) {
    this.loginActivityViewModelFactoryProvider = loginActivityViewModelFactoryProvider;
    this.trackerProvider = trackerProvider;
    this.forceAppUpdateHelperProvider = forceAppUpdateHelperProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<LoginActivityViewModelFactory> loginActivityViewModelFactoryProvider,
      Provider<Tracker> trackerProvider,
      Provider<ForceAppUpdateHelper> forceAppUpdateHelperProvider) {
    return new LoginActivity_MembersInjector(loginActivityViewModelFactoryProvider, trackerProvider, forceAppUpdateHelperProvider);
  }

  /**
   * Fields are written in the order view model factory, tracker, then update helper. If a provider
   * throws, the earlier fields stay set and the later ones are left unchanged.
   */
  @Override
  public void injectMembers(LoginActivity instance) {
    injectLoginActivityViewModelFactory(instance, loginActivityViewModelFactoryProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectForceAppUpdateHelper(instance, forceAppUpdateHelperProvider.get());
  }

  /**
   * A plain field write with no checks. It can be called on its own to set just this dependency
   * without touching the other two fields.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.mail.login.nativeauthentication.login.ui.LoginActivity.loginActivityViewModelFactory")
  public static void injectLoginActivityViewModelFactory(LoginActivity instance,
      LoginActivityViewModelFactory loginActivityViewModelFactory) {
    instance.loginActivityViewModelFactory = loginActivityViewModelFactory;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.mail.login.nativeauthentication.login.ui.LoginActivity.tracker")
  public static void injectTracker(LoginActivity instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  /**
   * Overwrites any value already in the field, so injecting again replaces the helper.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.mail.login.nativeauthentication.login.ui.LoginActivity.forceAppUpdateHelper")
  public static void injectForceAppUpdateHelper(LoginActivity instance,
      ForceAppUpdateHelper forceAppUpdateHelper) {
    instance.forceAppUpdateHelper = forceAppUpdateHelper;
  }
}
