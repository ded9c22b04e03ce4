/*
 * Lists what the ad module needs from its host: whether an account's requests are UCL capable, how
 * to build an inbox ads request, and a folder's total message count, which may be null.
 */
package com.meltarix.portal.android.mail.smadi2

import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.smadi2.model.GetInboxAdsRequest
import com.meltarix.portal.android.mail.types.FolderType

interface Smadi2ModuleAdapter {
    suspend fun isRequestUclCapable(accountId: String): Boolean
    suspend fun buildRequest(
        accountId: AccountId,
        region: String,
        coldStartCount: Int?,
        isLayoutSupported: Boolean,
        adKey: String?
    ): GetInboxAdsRequest?

    @Throws(IllegalArgumentException::class)
    suspend fun getFolderTotalMessageCount(folderType: FolderType, accountUuid: String): Int?
}
