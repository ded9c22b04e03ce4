/*
 * Supplies the Cocos configuration for in-app purchase. It passes the device class, accounts,
 * package information and settings to ModuleCocosContextProvider, and answers CocosConfiguration
 * from string resources. Only the context is kept, so the endpoint URL and the bundle id are read
 * from resources on each call. The cocos context is built each time from the parent's pre-filled
 * builder.
 */
package com.meltarix.portal.android.onlinestorage.inapppurchase

import android.content.Context

import com.meltarix.portal.android.cocos.CocosConfiguration
import com.meltarix.portal.android.cocos.model.context.CocosContext
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences
import com.meltarix.portal.android.onlinestorage.config.cocos.ModuleCocosContextProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation

class IapCocosConfiguration(
    private val context: Context,
    accounts: Array<OnlineStorageAccount>,
    packageInformation: PackageInformation,
    appSettingsPreferences: AppSettingsPreferences,
) : ModuleCocosContextProvider(
    deviceClass = context.resources.getString(R.string.cloud_device_class),
    accounts = accounts,
    packageInfo = packageInformation.packageInfo,
    packageInformation = packageInformation,
    appSettingsPreferences = appSettingsPreferences,
),
    CocosConfiguration {
    /**
     * The non-null assertion throws a NullPointerException if build returns null.
     */
    override fun getCocosContext(): CocosContext = getPreFilledBuilder().build()!!
    override fun getCocosEndpointUrl(): String = context.getString(R.string.cloud_generic_cocos_lookup_url)
    override fun getCocosBundleId(): String = context.getString(R.string.cloud_iap_cocos_bundle_id)
}
