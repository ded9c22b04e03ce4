/*
 * Fills the two injected fields of a MfARedirectActivity, the authorization code grant handler and
 * the custom tabs launcher. injectMembers asks each stored provider for one value and hands it to
 * a static setter that writes the matching field directly. create is a static shortcut to the
 * constructor. Each setter can also be called on its own with a ready value, leaving the other
 * field as it was.
 */
package com.meltarix.portal.ui.login;

import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeGrantHandler;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class MfARedirectActivity_MembersInjector implements MembersInjector<MfARedirectActivity> {

    /**
     * Kept as a provider rather than a value, so nothing is fetched until injectMembers runs.
     */
    private final Provider<AuthorizationCodeGrantHandler> authorizationCodeGrantHandlerProvider;

    private final Provider<CustomTabsLauncher> customTabsLauncherProvider;

    public MfARedirectActivity_MembersInjector(
            Provider<AuthorizationCodeGrantHandler> authorizationCodeGrantHandlerProvider,
            Provider<CustomTabsLauncher> customTabsLauncherProvider) {
        this.authorizationCodeGrantHandlerProvider = authorizationCodeGrantHandlerProvider;
        this.customTabsLauncherProvider = customTabsLauncherProvider;
    }

    public static MembersInjector<MfARedirectActivity> create(
            Provider<AuthorizationCodeGrantHandler> authorizationCodeGrantHandlerProvider,
            Provider<CustomTabsLauncher> customTabsLauncherProvider) {
        return new MfARedirectActivity_MembersInjector(authorizationCodeGrantHandlerProvider, customTabsLauncherProvider);
    }

    @Override
    public void injectMembers(MfARedirectActivity instance) {
        // The handler is written before the launcher. Each provider is asked once per call, so
        // injecting the same activity again replaces both fields with the providers' current
        // results.
        injectAuthorizationCodeGrantHandler(instance, authorizationCodeGrantHandlerProvider.get());
        injectCustomTabsLauncher(instance, customTabsLauncherProvider.get());
    }

    /**
     * Writes the field with a plain assignment from another class in the same package, so
     * MfARedirectActivity must declare this field non-private for this to compile.
     */
    @InjectedFieldSignature("com.meltarix.portal.ui.login.MfARedirectActivity.authorizationCodeGrantHandler")
    public static void injectAuthorizationCodeGrantHandler(MfARedirectActivity instance,
            AuthorizationCodeGrantHandler authorizationCodeGrantHandler) {
        instance.authorizationCodeGrantHandler = authorizationCodeGrantHandler;
    }

    @InjectedFieldSignature("com.meltarix.portal.ui.login.MfARedirectActivity.customTabsLauncher")
    public static void injectCustomTabsLauncher(MfARedirectActivity instance,
            CustomTabsLauncher customTabsLauncher) {
        instance.customTabsLauncher = customTabsLauncher;
    }
}
