/*
 * Fills a CocosContextBuilder with app, device, locale, version, bucket and account data for a
 * configuration request. getPreFilledBuilder reads global state such as the default Locale and
 * Build fields, plus the package info and preferences given at construction. It maps numeric brand
 * ids to the request's brand enums and builds one account entry per account. A subclass hook
 * enriches each account entry before it is built.
 */
package com.meltarix.portal.android.onlinestorage.config.cocos

import android.content.pm.PackageInfo
import android.os.Build

import com.meltarix.portal.android.cocos.model.context.AccountBuilder
import com.meltarix.portal.android.cocos.model.context.CocosContextBuilder
import com.meltarix.portal.android.cocos.model.context.types.AccountBrand
import com.meltarix.portal.android.cocos.model.context.types.AppBrand
import com.meltarix.portal.android.lib.brand.BrandHelper
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation

import java.util.Locale
import java.util.MissingResourceException

abstract class GenericCocosContextProvider<T>(
        private val deviceClass: String?,
        private val accounts: Array<T>,
        private val packageInfo: PackageInfo?,
        private val packageInformation: PackageInformation,
        private val appSettingsPreferences: AppSettingsPreferences
) {

    fun getPreFilledBuilder() :CocosContextBuilder {
        val cocosContextBuilder = CocosContextBuilder()
        // Language and country are joined with an underscore, for example "de_DE"; with no default
        // country the result ends in "_" with nothing after it.
        val fullLocale = Locale.getDefault().language + "_" + Locale.getDefault().country
        cocosContextBuilder.appName = "file"
        cocosContextBuilder.deviceType = deviceClass
        cocosContextBuilder.appBrand = AppBrand.UNKNOWN
        cocosContextBuilder.language = fullLocale

        val country = try {
            // isO3Country throws MissingResourceException when the locale has no three-letter
            // country code, so the value falls back to an empty string.
            Locale.getDefault().isO3Country
        } catch (e: MissingResourceException) {
            ""
        }
        cocosContextBuilder.country = country
        cocosContextBuilder.manufacturer = Build.MANUFACTURER
        cocosContextBuilder.model = Build.MODEL
        cocosContextBuilder.osVersion = Build.VERSION.SDK_INT

        cocosContextBuilder.versionName = "8.6.0"
        // A missing package info gives -1. Any value below 1 is reported as a handled crash but
        // still sent, so the request goes ahead.
        val versionCode = packageInformation.getPackageInfo()?.versionCode ?: -1
        if (versionCode < 1) {
            val illegalArgumentException = IllegalArgumentException("Version code is too low")
            CrashInfo.submitHandledCrash("versionCode:$versionCode", illegalArgumentException)
        }
        cocosContextBuilder.versionCode = versionCode

        cocosContextBuilder.generalProperties["bucket"] = appSettingsPreferences.cocosBucket
        // AppBrand.UNKNOWN was set above, so a null packageInfo leaves the brand unknown instead
        // of failing.
        packageInfo?.let {
            val brand = BrandHelper.detectBrand(it.packageName)
            // Map the brand ids from BrandHelper to the CoCoS app brand
            val appBrand = when (brand) {
                0 -> AppBrand.GMX
                1 -> AppBrand.WEBDE
                2 -> AppBrand.MAILCOM
                3 -> AppBrand.EUE
                else -> AppBrand.UNKNOWN
            }
            cocosContextBuilder.appBrand = appBrand
        }

        accounts.forEach { account ->
            val acc = account as OnlineStorageAccount
            val accountBuilder = AccountBuilder()
            // Map the host account brand ids to the CoCoS account brand
            val brand = when (acc.hostAccount.brand) {
                1 -> AccountBrand.WEBDE
                2 -> AccountBrand.MAILCOM
                3 -> AccountBrand.EUE
                5 -> AccountBrand.GMXNET
                6 -> AccountBrand.GMXCOM
                else -> AccountBrand.UNKNOWN
            }
            accountBuilder.brand = brand
            accountBuilder.isPaymail = false
            (this as ModuleCocosContextProvider).enrichAccountBuilder(accountBuilder, acc)
            val result = accountBuilder.build()
            cocosContextBuilder.accountList.add(result)
        }
        return cocosContextBuilder
    }

}
