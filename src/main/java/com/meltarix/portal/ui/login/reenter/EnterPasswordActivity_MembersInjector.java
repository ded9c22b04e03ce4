/*
 * Sets the single customTabsLauncher field of an EnterPasswordActivity. injectMembers fetches one
 * launcher from the stored provider and passes it to the static setter, which assigns it directly.
 * create is a static shortcut to the constructor.
 */
package com.meltarix.portal.ui.login.reenter;

import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class EnterPasswordActivity_MembersInjector implements MembersInjector<EnterPasswordActivity> {

    private final Provider<CustomTabsLauncher> customTabsLauncherProvider;

    public EnterPasswordActivity_MembersInjector(Provider<CustomTabsLauncher> customTabsLauncherProvider) {
        this.customTabsLauncherProvider = customTabsLauncherProvider;
    }

    public static MembersInjector<EnterPasswordActivity> create(
            Provider<CustomTabsLauncher> customTabsLauncherProvider) {
        return new EnterPasswordActivity_MembersInjector(customTabsLauncherProvider);
    }

    @Override
    public void injectMembers(EnterPasswordActivity instance) {
        // The provider is asked on every call, so injecting again may swap in a different launcher
        // object if the provider does not return the same one.
        injectCustomTabsLauncher(instance, customTabsLauncherProvider.get());
    }

    @InjectedFieldSignature("com.meltarix.portal.ui.login.reenter.EnterPasswordActivity.customTabsLauncher")
    public static void injectCustomTabsLauncher(EnterPasswordActivity instance,
            CustomTabsLauncher customTabsLauncher) {
        // Plain assignment from this package, so the activity's field must not be private.
        instance.customTabsLauncher = customTabsLauncher;
    }
}
