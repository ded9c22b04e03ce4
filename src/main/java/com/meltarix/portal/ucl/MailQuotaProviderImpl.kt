/*
 * Builds a combined quota from two parts: mail usage of one account and the online storage
 * module's cloud quota. Either part is null when its source is missing.
 */
package com.meltarix.portal.ucl

import com.meltarix.portal.MailApplication
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.moduleintegrator.module.model.CombinedQuota
import com.meltarix.portal.android.mail.ucl.quota.QuotaProvider
import com.meltarix.portal.modules.ModuleType

class MailQuotaProviderImpl(
    private val preferences: Preferences,
    private val mailApplication: MailApplication
) : QuotaProvider {
    override suspend fun combinedAccountQuota(): CombinedQuota {
        // The last entered account is tried first; the default account is used only when that
        // lookup gives null.
        val account = preferences.getAccount(preferences.lastEnteredAccountId) ?: preferences.defaultAccount

        val mailQuota = account?.let {
            val accountQuota = it.mailaccountQuota
            val currentSize = accountQuota.currentSize
            val maxSize = accountQuota.maxSize

            CombinedQuota.Quota(currentSize.inBytes, maxSize.inBytes)
        }

        // The first enabled module of online storage type wins, in the manager's order. With no
        // such module or no module API, the cloud part stays null.
        val onlineStorageModule = mailApplication.getModulesManager().orderedEnabledModules.find {
            it.moduleType == ModuleType.ONLINE_STORAGE
        }
        val cloudStorageQuota = onlineStorageModule?.moduleApi?.getCloudStorageQuota() as CombinedQuota.Quota?

        return CombinedQuota(mailQuota, cloudStorageQuota)
    }
}
