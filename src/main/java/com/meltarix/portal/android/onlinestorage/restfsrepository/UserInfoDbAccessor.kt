/*
 * Reads the quota section of one account's userinfo through the ContentResolver and builds
 * Userinfo.Quotas from the cursor it gets back. If the query returns no cursor, the result is
 * null.
 */
package com.meltarix.portal.android.onlinestorage.restfsrepository

import android.content.Context
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Userinfo

class UserInfoDbAccessor(internal val context: Context) {

    fun fetchQuotasFromDb(accountId: AccountId): Userinfo.Quotas? {
        // the account's userinfo quotas content URI
        val userInfoQuotasUriNarrowed = Contract.getURI(accountId)
            .buildUpon()
            .appendEncodedPath(USERINFO_QUOTAS_URI_SUFFIX)
            .build()

        // Passing null for the projection, selection and sort order asks for every column without
        // filtering. use closes the cursor after Quotas has been built, even if the constructor
        // throws.
        context.contentResolver.query(
            userInfoQuotasUriNarrowed,
            null,
            null,
            null,
            null
        )?.use { cursor ->
            return Userinfo.Quotas(cursor)
        }

        return null
    }

    private companion object {
        /**
         * This suffix is appended as an encoded path, so its slash is kept as a path separator
         * rather than escaped.
         */
        private const val USERINFO_QUOTAS_URI_SUFFIX = "userinfo/quotas"
    }
}
