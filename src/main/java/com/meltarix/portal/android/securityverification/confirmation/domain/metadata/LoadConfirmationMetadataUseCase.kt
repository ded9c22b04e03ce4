/*
 * Fetches the metadata for one confirmation process on the background dispatcher and converts it
 * to ConfirmationMetadata. A non-success status or an empty body is raised as RequestException.
 * That exception, account-unavailable errors and I/O errors all end in a logged warning and a null
 * result instead of reaching the caller.
 */
package com.meltarix.portal.android.securityverification.confirmation.domain.metadata

import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.securityverification.SecurityVerificationModuleAdapter

import java.io.IOException

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

import timber.log.Timber

class LoadConfirmationMetadataUseCase(
    private val moduleAdapter: SecurityVerificationModuleAdapter,
    private val tracker: Tracker,
    private val backgroundDispatcher: CoroutineDispatcher,
) {
    suspend operator fun invoke(
        accountId: AccountId,
        confirmationProcessUuid: String
    ): ConfirmationMetadata? = withContext(backgroundDispatcher) {
        try {
            val networkResponse = moduleAdapter.getSecurityVerificationNetworkCommunicator(accountId).requestConfirmationMetadata(confirmationProcessUuid)

            val responseCode = networkResponse.code()
            // isSuccessful is true only for 2xx codes; a 404, for example, is thrown with its code
            // and message and caught below, so the call returns null.
            if (!networkResponse.isSuccessful) {
                throw RequestException("Request failed. Response code: $responseCode. Description: ${networkResponse.message()}")
            }

            // A successful response can still carry no body, for example a 204, and that is
            // treated as a failure too.
            val response = networkResponse.body() ?: throw RequestException("Request failed. Response body was null")

            ConfirmationMetadata.from(response).also {
                Timber.i("Confirmation metadata loaded: $it")
            }
        } catch (exception: RequestException) {
            // Only the three caught types become null; any other exception propagates to the
            // caller.
            Timber.w("Confirmation metadata loading failed", exception)
            null
        } catch (exception: AccountUnavailableException) {
            Timber.w("Confirmation metadata loading failed", exception)
            null
        } catch (exception: IOException) {
            Timber.w("Confirmation metadata loading failed", exception)
            null
        }
    }
}
