/*
 * Fills the four dependency fields of an AboutPreferenceFragment from Dagger providers. Callers
 * get the injector through create or the constructor, which only store the providers. Each
 * injectMembers call then asks every provider for a value and hands it to the matching static
 * setter, which writes the fragment field directly. The static setters can also be called on their
 * own to set one field without touching the others.
 */
package com.meltarix.portal.android.onlinestorage.preferences.about;

import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.config.DevelopmentConfig;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class AboutPreferenceFragment_MembersInjector implements MembersInjector<AboutPreferenceFragment> {

    // The provider is held rather than a resolved value, so each injectMembers call asks it again
    // for what to inject.
    private final Provider<HostApi> hostApiProvider;

    private final Provider<DevelopmentConfig> developmentConfigProvider;

    private final Provider<Tracker> trackerProvider;

    private final Provider<CustomTabsLauncher> customTabsLauncherProvider;


    // Only stores the providers, so building the injector never calls get on any of them.
    public AboutPreferenceFragment_MembersInjector(Provider<HostApi> hostApiProvider, Provider<DevelopmentConfig> developmentConfigProvider, Provider<Tracker> trackerProvider, Provider<CustomTabsLauncher> customTabsLauncherProvider) {
        this.hostApiProvider = hostApiProvider;
        this.developmentConfigProvider = developmentConfigProvider;
        this.trackerProvider = trackerProvider;
        this.customTabsLauncherProvider = customTabsLauncherProvider;
    }

    public static MembersInjector<AboutPreferenceFragment> create(Provider<HostApi> hostApiProvider, Provider<DevelopmentConfig> developmentConfigProvider, Provider<Tracker> trackerProvider, Provider<CustomTabsLauncher> customTabsLauncherProvider) {
        return new AboutPreferenceFragment_MembersInjector(hostApiProvider, developmentConfigProvider, trackerProvider, customTabsLauncherProvider);
    }

    @Override
    public void injectMembers(AboutPreferenceFragment instance) {
        // Fields are set in this fixed order, host API first and custom tabs launcher last. A
        // provider that throws stops injection and leaves the later fields unset.
        injectHostApi(instance, hostApiProvider.get());
        injectDevelopmentConfig(instance, developmentConfigProvider.get());
        injectTracker(instance, trackerProvider.get());
        injectCustomTabsLauncher(instance, customTabsLauncherProvider.get());
    }

    @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.preferences.about.AboutPreferenceFragment.hostApi")
    public static void injectHostApi(AboutPreferenceFragment instance, HostApi hostApi) {
        // This is a plain field write, so the fragment field must not be private for this to
        // compile. A null argument is stored as it is.
        instance.hostApi = hostApi;
    }

    @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.preferences.about.AboutPreferenceFragment.developmentConfig")
    public static void injectDevelopmentConfig(AboutPreferenceFragment instance, DevelopmentConfig developmentConfig) {
        instance.developmentConfig = developmentConfig;
    }

    @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.preferences.about.AboutPreferenceFragment.tracker")
    public static void injectTracker(AboutPreferenceFragment instance, Tracker tracker) {
        instance.tracker = tracker;
    }

    @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.preferences.about.AboutPreferenceFragment.customTabsLauncher")
    public static void injectCustomTabsLauncher(AboutPreferenceFragment instance, CustomTabsLauncher customTabsLauncher) {
        instance.customTabsLauncher = customTabsLauncher;
    }
}
