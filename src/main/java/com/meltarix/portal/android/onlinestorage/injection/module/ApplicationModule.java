/*
 * Module object behind the ApplicationModule_* factories. It keeps the context, FileModule and
 * MailHostApi passed to its constructor, and its methods build a fresh object on each call from
 * the arguments they receive. Nothing here caches a result, so any sharing of instances is up to
 * the caller.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import android.content.Context;

import com.meltarix.android.pcl.controller.CocosPCLConfiguration;
import com.meltarix.portal.android.looksui.components.accountspicker.AccountPickerStateManager;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.PclSetup;
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences;
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences;
import com.meltarix.portal.android.onlinestorage.modules.FileModule;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.LocaleUseCase;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation;
import com.meltarix.portal.modules.MailHostApi;

import java.util.Locale;

/**
 * Holds the three objects given at construction. The factories here read fileModule and hostApi
 * directly, and call the provide methods below.
 */
public final class ApplicationModule {

    /**
     * Kept from the constructor's context argument; the methods below take their own Context
     * parameter instead of reading this field.
     */
    public final Context applicationContext;
    public final FileModule fileModule;
    public final MailHostApi hostApi;

    public ApplicationModule(Context context, FileModule fileModule, MailHostApi hostApi) {
        applicationContext = context;
        this.fileModule = fileModule;
        this.hostApi = hostApi;
    }

    /** The PCL download's configuration: the cloud's PclSetup over the given stores. */
    public CocosPCLConfiguration pclConfiguration(Context context, OnlineStorageAccountManager onlineStorageAccountManager,
            PackageInformation packageInformation, DeveloperPreferences developerPreferences,
            AppSettingsPreferences appSettingsPreferences) {
        // The declared return type is CocosPCLConfiguration, so PclSetup must be that type or a
        // subtype; the arguments are passed in a different order from the parameter list.
        return new PclSetup(context, packageInformation, onlineStorageAccountManager, developerPreferences, appSettingsPreferences);
    }

    public AccountPickerStateManager provideAccountPickerStateManager(Context appContext) {
        return new AccountPickerStateManager(appContext);
    }

    /** Matches languages against the device's default locale. */
    public LocaleUseCase provideLocaleUseCase() {
        // Locale.getDefault() is read once per call, so a LocaleUseCase built before a locale
        // change keeps the old locale.
        return new LocaleUseCase(Locale.getDefault());
    }
}
