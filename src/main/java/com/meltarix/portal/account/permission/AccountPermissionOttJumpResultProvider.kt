package com.meltarix.portal.account.permission

import com.meltarix.portal.account.ottjump.OttJumpResult
import com.meltarix.portal.account.ottjump.OttJumpUrlProvider
import com.meltarix.portal.trackingcrashes.CrashManager
import kotlin.coroutines.cancellation.CancellationException

class AccountPermissionOttJumpResultProvider(
    private val accountPermissionRequestProvider: AccountPermissionRequestProvider,
    private val ottJumpUrlProvider: OttJumpUrlProvider,
    private val crashManager: CrashManager,
) {

    /**
     * Any failure other than cancellation, including a missing account or a failed URL fetch, is
     * reported as a handled crash and becomes OttJumpResult.Error.
     */
    suspend fun getResult(accountId: Long): OttJumpResult {
        return try {
            val ottRequest = accountPermissionRequestProvider.provideOttJumpRequest(accountId)
            val targetUrl = ottJumpUrlProvider.fetchUrl(ottRequest)

            OttJumpResult.Success(targetUrl)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            crashManager.submitHandledCrash(e, "Failed to fetch account permissions web redirect", 1.0f)
            OttJumpResult.Error
        }
    }
}
