/*
 * Holds the context, account manager, package information and app settings as internal properties.
 * The class declares no methods, so any use of these values lies with code in the same module.
 */
package com.meltarix.portal.android.onlinestorage.inapppurchase

import android.content.Context

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation

class CloudIapConfigProvider(
    internal val context: Context,
    internal val onlineStorageAccountManager: OnlineStorageAccountManager,
    internal val packageInformation: PackageInformation,
    internal val appSettingsPreferences: AppSettingsPreferences,
)
