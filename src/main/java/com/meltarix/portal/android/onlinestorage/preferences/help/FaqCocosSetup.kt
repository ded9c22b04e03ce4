package com.meltarix.portal.android.onlinestorage.preferences.help

import android.content.Context

import com.meltarix.portal.android.cocos.CocosConfiguration
import com.meltarix.portal.android.cocos.model.context.CocosContext
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences
import com.meltarix.portal.android.onlinestorage.config.cocos.ModuleCocosContextProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation

/**
 * Provides the bundle id, lookup URL and context for the FAQ Cocos request. The device class is
 * read from a string resource.
 */
internal class FaqCocosSetup(
    private val context: Context,
    accounts: Array<OnlineStorageAccount>,
    packageInformation: PackageInformation,
    preferences: AppSettingsPreferences
) : ModuleCocosContextProvider(
    context.resources.getString(R.string.cloud_device_class),
    accounts,
    packageInformation.packageInfo,
    packageInformation,
    preferences
), CocosConfiguration {
    override fun getCocosBundleId(): String {
        return context.getString(R.string.cloud_faq_cocos_bundleid)
    }

    /**
     * Returns whatever preFilledBuilder builds. The parent receives the accounts, package info and
     * preferences.
     */
    override fun getCocosContext(): CocosContext? {
        return getPreFilledBuilder().build()
    }

    override fun getCocosEndpointUrl(): String {
        return context.getString(R.string.cloud_generic_cocos_lookup_url)
    }
}
