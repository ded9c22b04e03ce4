/*
 * Assembles a pre-filled context builder that describes the app, device, locale and every
 * configured account. Constructor arguments stay fixed, while locale, build info, bucket, default
 * account and shared preferences are read fresh on each getPreFilledBuilder call. The builder is
 * returned unbuilt, so callers can still add fields before build().
 */
package com.meltarix.portal.cocosconfig

import android.content.Context
import android.content.pm.PackageInfo
import android.os.Build

import android.preference.PreferenceManager

import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.cocos.model.context.AccountBuilder
import com.meltarix.portal.android.cocos.model.context.CocosContextBuilder
import com.meltarix.portal.android.cocos.model.context.types.AccountBrand
import com.meltarix.portal.android.cocos.model.context.types.AppBrand
import com.meltarix.portal.android.lib.brand.BrandHelper
import com.meltarix.portal.helper.VersionCodeProvider

import java.util.Locale
import java.util.MissingResourceException

class MailCocosConfigProvider(
    private val deviceClass: String,
    private val isPayCustomer: Boolean,
    private val accounts: Array<Account>,
    private val packageInfo: PackageInfo?,
    private val versionCodeProvider: VersionCodeProvider,
    private val preferences: Preferences,
    private val cocosBucketProvider: CocosBucketProvider
) {

    /**
     * Returns a new builder on each call. appBrand starts as UNKNOWN and is overwritten only when
     * packageInfo is non-null.
     */
    fun getPreFilledBuilder(): CocosContextBuilder {
        val cocosContextBuilder = CocosContextBuilder().apply {
            appName = "mail"
            deviceType = deviceClass
            appBrand = AppBrand.UNKNOWN
            language = Locale.getDefault().language
            // isO3Country throws MissingResourceException when the locale's country has no
            // three-letter code, so country falls back to an empty string instead of failing the
            // whole build.
            country = try {
                Locale.getDefault().isO3Country
            } catch (missingException: MissingResourceException) {
                ""
            }
            manufacturer = Build.MANUFACTURER
            model = Build.MODEL
            osVersion = Build.VERSION.SDK_INT
            versionName = "9.21.2"
            versionCode = versionCodeProvider.provideVersionCode()
        }

        val bucket = cocosBucketProvider.bucket
        cocosContextBuilder.generalProperties["bucket"] = bucket

        // A null packageInfo leaves the brand at UNKNOWN, and detectBrand results outside 0..3
        // also map to UNKNOWN.
        packageInfo?.let {
            // BrandHelper.detectBrand: 0 = GMX, 1 = WEB.DE, 2 = mail.com, 3 = 1&1
            val appbrand: AppBrand = when (BrandHelper.detectBrand(it.packageName)) {
                0 ->
                    AppBrand.GMX
                1 ->
                    AppBrand.WEBDE
                2 ->
                    AppBrand.MAILCOM
                3 ->
                    AppBrand.EUE
                else ->
                    AppBrand.UNKNOWN
            }
            cocosContextBuilder.appBrand = appbrand
        }

        accounts.forEach {
            // Brand strings are matched exactly and case-sensitively, so a value such as "GMXDE"
            // becomes UNKNOWN.
            val accountBrand = when (it.euebrand) {
                "gmxde" -> AccountBrand.GMXNET
                "gmxcom" -> AccountBrand.GMXCOM
                "webde" -> AccountBrand.WEBDE
                "mailcom" -> AccountBrand.MAILCOM
                "eue" -> AccountBrand.EUE
                else -> AccountBrand.UNKNOWN
            }
            val accountBuilder = AccountBuilder().apply {
                brand = accountBrand
                // The pay flag comes from the constructor, so every account gets the same
                // isPaymail value.
                isPaymail = isPayCustomer
            }

            val isMailNotificationEnabled = it.mNotificationSetting.isMailNotificationEnabled
            val isUsingPush = it.isUsingPush
            // This is false when no default account is set; otherwise it is true only for the
            // account whose accountId matches.
            val isDefaultAccount = preferences.getDefaultAccount()?.let { defaultAccount ->
                it.accountId == defaultAccount.accountId
            } ?: false
            // The CalDAV flag is one app-wide preference that is read again for each account, so
            // all accounts report the same value; it is false when unset.
            val isCalDavActivated = preferences.context.getSharedPreferences(
                PreferenceManager.getDefaultSharedPreferencesName(preferences.context), Context.MODE_PRIVATE
            ).getBoolean("activate_cal_dav", false)

            val accountSettings = MailAccountSettings(
                isMailNotificationEnabled, isUsingPush, isDefaultAccount, isCalDavActivated
            )
            accountBuilder.properties["settings"] = accountSettings
            accountBuilder.properties["orderCategoryEnabled"] = it.isOrdersCategoryActive
            accountBuilder.properties["newsletterCategoryEnabled"] = it.isSmartInboxNewsletterActive
            accountBuilder.properties["tntEnabled"] = it.isTrackAndTraceActive
            accountBuilder.properties["country"] = it.countryCodeIso.orEmpty()
            // A null formatted percentage is sent as 0f.
            accountBuilder.properties["mailStorageInPercent"] =
                it.mailaccountQuota.mailStorageFullPercentageFormatted ?: 0f
            accountBuilder.properties["socialMediaCategoryEnabled"] =
                it.isSocialMediaCategoryActive
            accountBuilder.properties["oneInboxEnabled"] = it.isOneInboxActive
            accountBuilder.properties["oneInboxChosen"] = it.isOneInboxChosen
            // This is the number of milliseconds since the last OneInbox toggle; for example, a
            // toggle at 1,000 with the clock at 61,000 gives 60,000.
            val durationSinceUserToggledOneInbox = System.currentTimeMillis() -
                it.lastTimeUserToggledOneInbox
            accountBuilder.properties["durationSinceUserToggledOneInbox"] =
                durationSinceUserToggledOneInbox
            accountBuilder.properties["testgroups"] = it.testgroupString
            accountBuilder.properties["spamProtectionMode"] = it.spamSettingMode.name
            // Accounts are appended in array order, and an empty array leaves accountList
            // untouched.
            cocosContextBuilder.accountList.add(accountBuilder.build())
        }
        return cocosContextBuilder
    }
}
