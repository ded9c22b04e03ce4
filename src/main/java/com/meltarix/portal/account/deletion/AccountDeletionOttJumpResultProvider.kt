package com.meltarix.portal.account.deletion

import com.meltarix.portal.account.ottjump.OttJumpResult
import com.meltarix.portal.account.ottjump.OttJumpUrlProvider
import timber.log.Timber
import kotlin.coroutines.cancellation.CancellationException

class AccountDeletionOttJumpResultProvider(
    private val accountDeletionRequestProvider: AccountDeletionRequestProvider,
    private val ottJumpUrlProvider: OttJumpUrlProvider,
) {

    suspend fun getResult(
        accountId: Long,
    ): OttJumpResult {
        // Any Exception other than cancellation from building the request or fetching the URL is
        // logged and turned into OttJumpResult.Error instead of reaching the caller.
        return try {
            val request = accountDeletionRequestProvider.provideOttJumpRequest(accountId)
            val url = ottJumpUrlProvider.fetchUrl(request)
            OttJumpResult.Success(url)
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            Timber.e(exception, "Unable to fetch ottJump Url")
            OttJumpResult.Error
        }
    }
}
