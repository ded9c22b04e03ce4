/*
 * Fills three fields of a RegistrationActivity that already exists: a header provider, a custom
 * tabs launcher and an install referrer helper. Each value comes from a provider handed in at
 * construction. injectMembers takes one value from each provider and passes it to the matching
 * static setter. Those setters can also be called on their own to set a single field. Nothing here
 * creates the activity, so it must exist before injection.
 */
package com.meltarix.portal.android.mail.login.nativeauthentication.registration;

import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.mail.login.application.InstallReferrerHelper;
import com.meltarix.portal.android.mail.login.nativeauthentication.registration.chimera.WebAppHeaderProvider;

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
public final class RegistrationActivity_MembersInjector implements MembersInjector<RegistrationActivity> {
  // Stored without a null check; a null provider only fails, with a NullPointerException, when
  // injectMembers calls get on it.
  private final Provider<WebAppHeaderProvider> headerProvider;

  private final Provider<CustomTabsLauncher> customTabsLauncherProvider;

  private final Provider<InstallReferrerHelper> installReferrerHelperProvider;

  public RegistrationActivity_MembersInjector(Provider<WebAppHeaderProvider> headerProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider,
      Provider<InstallReferrerHelper> installReferrerHelperProvider) {
    this.headerProvider = headerProvider;
    this.customTabsLauncherProvider = customTabsLauncherProvider;
    this.installReferrerHelperProvider = installReferrerHelperProvider;
  }

  // Static entry point that does the same as the constructor but returns the injector typed as the
  // MembersInjector interface.
  public static MembersInjector<RegistrationActivity> create(
      Provider<WebAppHeaderProvider> headerProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider,
      Provider<InstallReferrerHelper> installReferrerHelperProvider) {
    return new RegistrationActivity_MembersInjector(headerProvider, customTabsLauncherProvider, installReferrerHelperProvider);
  }

  // Calls get on each provider once per injection, so whether two activities share a value depends
  // on the provider. Fields are set in this order, so if a later get throws, the earlier fields
  // are already set and the later ones keep their old values.
  @Override
  public void injectMembers(RegistrationActivity instance) {
    injectHeaderProvider(instance, headerProvider.get());
    injectCustomTabsLauncher(instance, customTabsLauncherProvider.get());
    injectInstallReferrerHelper(instance, installReferrerHelperProvider.get());
  }

  // Writes the field directly, so the activity's field must not be private. The annotation records
  // which field this method targets.
  @InjectedFieldSignature("com.meltarix.portal.android.mail.login.nativeauthentication.registration.RegistrationActivity.headerProvider")
  public static void injectHeaderProvider(RegistrationActivity instance,
      WebAppHeaderProvider headerProvider) {
    instance.headerProvider = headerProvider;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.mail.login.nativeauthentication.registration.RegistrationActivity.customTabsLauncher")
  public static void injectCustomTabsLauncher(RegistrationActivity instance,
      CustomTabsLauncher customTabsLauncher) {
    instance.customTabsLauncher = customTabsLauncher;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.mail.login.nativeauthentication.registration.RegistrationActivity.installReferrerHelper")
  public static void injectInstallReferrerHelper(RegistrationActivity instance,
      InstallReferrerHelper installReferrerHelper) {
    instance.installReferrerHelper = installReferrerHelper;
  }
}
