package com.meltarix.portal.iap

import android.net.Uri
import com.meltarix.portal.account.Account
import com.meltarix.portal.android.inapppurchase.api.model.IapLaunchFailure
import com.meltarix.portal.android.inapppurchase.ui.model.IapLaunchRequest
import com.meltarix.portal.featuretoggle.features.AccountValue
import com.meltarix.portal.featuretoggle.features.UpsellFeature
import com.meltarix.portal.mail.maillist.upselling.ResourceProvider

class IAPEntryPointDataCreator(
    val resourceProvider: ResourceProvider,
    val upsellFeature: UpsellFeature,
) {

    fun createEntryPointData(
        account: Account,
        entryPoint: String,
        productNameStringResource: Int?,
    ): Result<IapLaunchRequest> {

        val productName = productNameStringResource?.let { resourceProvider.appContext.getString(it) }
        // This check blocks the calling thread. If upselling isn't possible, no Result is returned
        // and an IllegalStateException is thrown instead.
        if (upsellFeature.isUpsellPossibleBlocking(AccountValue.AccountObject(account))) {
            return account.obfuscatedUserIdForIAP?.let {
                Result.success(
                    IapLaunchRequest.Facade(
                        accountUuid = account.mUuid,
                        displayName = account.email ?: "",
                        entryPointId = entryPoint,
                        obfuscatedAccountId = it,
                        mediaCode = null,
                        flags = 0,
                    )
                )
            } ?: Result.failure(IapLaunchFailure.ObfuscatedUuidNotAvailable())
        } else {
            throw IllegalStateException("Check failed.")
        }
    }

    companion object {
        @JvmStatic
        fun createAnaContextParams(account: Account, data: Uri): Map<String, String> {

            // getQueryParameter returns null when the parameter is absent, and such entries are
            // dropped from the map below.
            val campaignId = data.getQueryParameter("target")
            val mediaCampaignId = data.getQueryParameter("mc")
            val accountUUID = account.mUuid
            val emailAddress = account.email ?: ""
            val obfuscatedAccountId = account.obfuscatedUserIdForIAP
            return mapOf(
                "accountUuid" to accountUUID,
                "displayName" to emailAddress,
                "campaign" to campaignId,
                "obfuscatedAccountId" to obfuscatedAccountId,
                "mc" to mediaCampaignId,
            ).filterValues { it != null }.mapValues { it.value!! }
        }
    }
}
