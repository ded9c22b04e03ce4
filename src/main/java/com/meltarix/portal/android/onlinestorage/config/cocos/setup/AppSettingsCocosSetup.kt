package com.meltarix.portal.android.onlinestorage.config.cocos.setup

import android.content.Context

import com.meltarix.portal.android.cocos.CocosConfiguration
import com.meltarix.portal.android.cocos.model.context.CocosContext
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences
import com.meltarix.portal.android.onlinestorage.config.cocos.ModuleCocosContextProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation

/**
 * Supplies the settings used to look up the app-settings bundle. The context comes from the
 * parent's pre-filled builder, built from the accounts, package info and preferences passed here.
 * Each call to getCocosContext builds a new context.
 */
class AppSettingsCocosSetup(
    val context: Context,
    accounts: Array<OnlineStorageAccount>,
    packageInfo: PackageInformation,
    preferences: AppSettingsPreferences
) : ModuleCocosContextProvider(
    context.resources.getString(R.string.cloud_device_class),
    accounts,
    packageInfo.packageInfo,
    packageInfo,
    preferences
), CocosConfiguration {
    override fun getCocosBundleId(): String {
        return context.getString(R.string.cloud_app_settings_cocos_bundle_id)
    }

    override fun getCocosContext(): CocosContext {
        return getPreFilledBuilder().build()
    }

    override fun getCocosEndpointUrl(): String {
        return context.getString(R.string.cloud_generic_cocos_lookup_url)
    }
}
