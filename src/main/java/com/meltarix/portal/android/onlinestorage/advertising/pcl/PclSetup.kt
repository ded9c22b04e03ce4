package com.meltarix.portal.android.onlinestorage.advertising.pcl

import android.content.Context
import com.meltarix.android.pcl.controller.CocosPCLConfiguration
import com.meltarix.android.pcl.validation.CocosPCLValidationTarget
import com.meltarix.portal.android.cocos.model.context.AccountBuilder
import com.meltarix.portal.android.cocos.model.context.CocosContext
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences
import com.meltarix.portal.android.onlinestorage.config.cocos.ModuleCocosContextProvider
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.QuotaDefinition
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation
import java.util.Locale

/**
 * The account array is copied when this object is constructed, so accounts added later are not
 * part of it.
 */
class PclSetup(
    private val context: Context,
    packageInformation: PackageInformation,
    private val accountManager: OnlineStorageAccountManager,
    developerPreferences: DeveloperPreferences,
    appSettingsPreferences: AppSettingsPreferences,
) :
    ModuleCocosContextProvider(
        context.resources?.getString(R.string.cloud_device_class) ?: "unknownDevice",
        accountManager.listOfAccounts.toTypedArray(),
        packageInformation.packageInfo,
        packageInformation,
        appSettingsPreferences,
    ),
    CocosPCLConfiguration {

    override fun getCocosBundleId(): String {
        return context.getString(R.string.cloud_app_pcl_bundle_id)
    }

    override fun getCocosEndpointUrl(): String {
        return context.getString(R.string.cloud_generic_cocos_lookup_url)
    }

    /**
     * PclDisplayer and LocalPclEnqueuer use this same literal, so all three must be changed
     * together.
     */
    override fun getPclDatabaseName(): String {
        return "OnlineStoragePcl.db"
    }

    override fun getCocosContext(): CocosContext {
        return getPreFilledBuilder().build()
    }

    /**
     * The timestamp is in whole seconds, for example 1_700_000_000_999 ms becomes 1_700_000_000.
     */
    override fun getPCLValidationTarget(): CocosPCLValidationTarget =

        CocosPCLValidationTarget(false, Locale.getDefault().language, System.currentTimeMillis().div(1000))

    override fun enrichAccountBuilder(accountBuilder: AccountBuilder, account: OnlineStorageAccount) {
        // Without quota info, both quota properties fall back to 0. The MB value is truncated, for
        // example 1_610_612_736 bytes gives 1536 and anything under 1_048_576 bytes gives 0.
        val quotaInfo: QuotaDefinition? = account.userAccountInfoManager.quotaDefinition
        accountBuilder.properties["isLuca"] = true
        // This is true only for the account that is set as the auto backup account.
        accountBuilder.properties["autoUploadEnabled"] = (account.accountId == accountManager.autobackupAccountId)
        // quotaMaxInt is the quota in MB
        accountBuilder.properties["quotaMaxInt"] = ((quotaInfo?.max ?: 0L) / (1024 * 1024))
        // quotaUsageInPercentageInt is a rounded percentage
        accountBuilder.properties["quotaUsageInPercentageInt"] = (quotaInfo?.roundedPercentage ?: 0)
    }
}
