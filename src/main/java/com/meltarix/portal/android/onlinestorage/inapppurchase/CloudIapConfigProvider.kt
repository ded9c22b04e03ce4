package com.meltarix.portal.android.onlinestorage.inapppurchase

import android.content.Context

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation

/**
 * Holds a context, account manager, package information and app settings, the kinds of input
 * IapCocosConfiguration is built from.
 */
class CloudIapConfigProvider(
    private val context: Context,
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val packageInformation: PackageInformation,
    private val appSettingsPreferences: AppSettingsPreferences,
)
