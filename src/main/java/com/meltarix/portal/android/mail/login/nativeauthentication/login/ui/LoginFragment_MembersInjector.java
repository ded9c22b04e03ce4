/*
 * Injects three dependencies into an existing LoginFragment: its view model factory, the login
 * module adapter and a custom tabs launcher. The providers are captured at construction.
 * injectMembers pulls one value from each provider and assigns it through a static per-field
 * method that writes the fragment's field directly. The view model factory type is the one
 * LoginFragmentViewModelFactory_Factory in this package constructs.
 */
package com.meltarix.portal.android.mail.login.nativeauthentication.login.ui;

import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.mail.login.LoginModuleAdapter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<LoginFragmentViewModelFactory> loginFragmentViewModelFactoryProvider;

  /**
   * Supplies the value stored in the fragment's moduleAdapter field. The provider and field names
   * are shorter than the LoginModuleAdapter type they carry.
   */
  private final Provider<LoginModuleAdapter> moduleAdapterProvider;

  private final Provider<CustomTabsLauncher> customTabsLauncherProvider;

  /**
   * Keeps the providers unresolved, so nothing is fetched until injectMembers runs.
   */
  public LoginFragment_MembersInjector(
      Provider<LoginFragmentViewModelFactory> loginFragmentViewModelFactoryProvider,
      Provider<LoginModuleAdapter> moduleAdapterProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider) {
    this.loginFragmentViewModelFactoryProvider = loginFragmentViewModelFactoryProvider;
    this.moduleAdapterProvider = moduleAdapterProvider;
    this.customTabsLauncherProvider = customTabsLauncherProvider;
  }

  public static MembersInjector<LoginFragment> create(
      Provider<LoginFragmentViewModelFactory> loginFragmentViewModelFactoryProvider,
      Provider<LoginModuleAdapter> moduleAdapterProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider) {
    return new LoginFragment_MembersInjector(loginFragmentViewModelFactoryProvider, moduleAdapterProvider, customTabsLauncherProvider);
  }

  /**
   * Assignment order is view model factory, module adapter, then launcher. If one provider throws,
   * the earlier fields stay set and the later ones keep their prior values.
   */
  @Override
  public void injectMembers(LoginFragment instance) {
    injectLoginFragmentViewModelFactory(instance, loginFragmentViewModelFactoryProvider.get());
    injectModuleAdapter(instance, moduleAdapterProvider.get());
    injectCustomTabsLauncher(instance, customTabsLauncherProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.mail.login.nativeauthentication.login.ui.LoginFragment.loginFragmentViewModelFactory")
  public static void injectLoginFragmentViewModelFactory(LoginFragment instance,
      LoginFragmentViewModelFactory loginFragmentViewModelFactory) {
    instance.loginFragmentViewModelFactory = loginFragmentViewModelFactory;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.mail.login.nativeauthentication.login.ui.LoginFragment.moduleAdapter")
  public static void injectModuleAdapter(LoginFragment instance,
      LoginModuleAdapter moduleAdapter) {
    instance.moduleAdapter = moduleAdapter;
  }

  /**
   * A direct field write with no null check. Calling it again replaces the launcher already in the
   * fragment.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.mail.login.nativeauthentication.login.ui.LoginFragment.customTabsLauncher")
  public static void injectCustomTabsLauncher(LoginFragment instance,
      CustomTabsLauncher customTabsLauncher) {
    instance.customTabsLauncher = customTabsLauncher;
  }
}
