/*
 * Binds the generic context builder to OnlineStorageAccount and supplies the per-account hook it
 * calls. The hook is empty here, so accounts carry only brand and paymail unless a subclass
 * overrides it.
 */
package com.meltarix.portal.android.onlinestorage.config.cocos

import android.content.pm.PackageInfo

import com.meltarix.portal.android.cocos.model.context.AccountBuilder
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation

open class ModuleCocosContextProvider (
        deviceClass: String?,
        accounts: Array<OnlineStorageAccount>,
        packageInfo: PackageInfo?,
        packageInformation: PackageInformation,
        appSettingsPreferences: AppSettingsPreferences
) : GenericCocosContextProvider<OnlineStorageAccount>(deviceClass, accounts, packageInfo, packageInformation, appSettingsPreferences) {

    /**
     * Called once per account during getPreFilledBuilder, just before that account's entry is
     * built.
     */
    open fun enrichAccountBuilder(builder: AccountBuilder, account: OnlineStorageAccount) {
    }

}
