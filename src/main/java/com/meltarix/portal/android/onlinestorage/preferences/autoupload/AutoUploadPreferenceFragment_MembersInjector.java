/*
 * Fills the three dependency fields of an AutoUploadPreferenceFragment from Dagger providers.
 * create or the constructor store one provider per field, and nothing is resolved yet. Each
 * injectMembers call asks every provider for a value and passes it to a static setter that writes
 * the fragment field directly. The setters can also be called on their own to set a single field.
 */
package com.meltarix.portal.android.onlinestorage.preferences.autoupload;

import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.di.AutoUploadViewModelFactoryProvider;
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar;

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
public final class AutoUploadPreferenceFragment_MembersInjector implements MembersInjector<AutoUploadPreferenceFragment> {

    private final Provider<CloudSnackbar> cloudSnackbarProvider;

    private final Provider<CustomTabsLauncher> tabsLauncherProvider;

    // The fragment receives whatever object this provider returns, not the Provider itself, even
    // though the injected type is named as a provider.
    private final Provider<AutoUploadViewModelFactoryProvider> factoryProvider;


    // Only stores the providers, so construction never calls get on any of them.
    public AutoUploadPreferenceFragment_MembersInjector(Provider<CloudSnackbar> cloudSnackbarProvider, Provider<CustomTabsLauncher> tabsLauncherProvider, Provider<AutoUploadViewModelFactoryProvider> factoryProvider) {
        this.cloudSnackbarProvider = cloudSnackbarProvider;
        this.tabsLauncherProvider = tabsLauncherProvider;
        this.factoryProvider = factoryProvider;
    }

    public static MembersInjector<AutoUploadPreferenceFragment> create(Provider<CloudSnackbar> cloudSnackbarProvider, Provider<CustomTabsLauncher> tabsLauncherProvider, Provider<AutoUploadViewModelFactoryProvider> factoryProvider) {
        return new AutoUploadPreferenceFragment_MembersInjector(cloudSnackbarProvider, tabsLauncherProvider, factoryProvider);
    }

    @Override
    public void injectMembers(AutoUploadPreferenceFragment instance) {
        // The order is fixed: snackbar, tabs launcher, factory provider. If a provider throws, the
        // fields after it are left unset.
        injectCloudSnackbar(instance, cloudSnackbarProvider.get());
        injectTabsLauncher(instance, tabsLauncherProvider.get());
        injectFactoryProvider(instance, factoryProvider.get());
    }

    @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutoUploadPreferenceFragment.cloudSnackbar")
    public static void injectCloudSnackbar(AutoUploadPreferenceFragment instance, CloudSnackbar cloudSnackbar) {
        instance.cloudSnackbar = cloudSnackbar;
    }

    @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutoUploadPreferenceFragment.tabsLauncher")
    public static void injectTabsLauncher(AutoUploadPreferenceFragment instance, CustomTabsLauncher tabsLauncher) {
        instance.tabsLauncher = tabsLauncher;
    }

    @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutoUploadPreferenceFragment.factoryProvider")
    public static void injectFactoryProvider(AutoUploadPreferenceFragment instance,
            AutoUploadViewModelFactoryProvider factoryProvider) {
        // This is a direct field write, so the fragment field must not be private. A null argument
        // is stored unchanged.
        instance.factoryProvider = factoryProvider;
    }
}
