/*
 * Decides whether an account has a pending login confirmation to show, returning an
 * UnverifiedLoginObligation or null. Three checks run in order on the background dispatcher: the
 * account's brand must be supported, the remote config flag must be on, and then the
 * confirmation-processes endpoint is queried. Any of these failing ends in null rather than a
 * thrown error, so callers cannot tell the cases apart except through the log messages.
 */
package com.meltarix.portal.android.securityverification.unverifiedlogin

import com.meltarix.portal.android.lib.auth.NetworkCallable
import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.android.mail.account.data.AccountBrand
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository
import com.meltarix.portal.android.remoteconfig.models.AppAsSecondFactorConfig
import com.meltarix.portal.android.securityverification.SecurityVerificationModuleAdapter
import com.meltarix.portal.android.securityverification.network.rest.ClientConfirmationPromptRestInterface
import com.meltarix.portal.android.securityverification.network.rest.unverifiedlogin.UnverifiedLoginObligationBody
import com.meltarix.portal.authentication.network.ServiceNotInitializedException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.IOException

class RequestUnverifiedLoginObligationUseCase(
    private val moduleAdapter: SecurityVerificationModuleAdapter,
    private val remoteConfigsRepository: RemoteConfigsRepository,
    private val supportedBrands: Set<AccountBrand>,
    private val backgroundDispatcher: CoroutineDispatcher,
) {

    internal suspend operator fun invoke(account: Account2): UnverifiedLoginObligation? =
        withContext(backgroundDispatcher) {
            // The brand is checked first, so an unsupported account never triggers a config lookup
            // or a network call.
            if (account.brand !in supportedBrands) {
                Timber.d("Client confirmation request is not supported for ${account.brand} brand!")
                return@withContext null
            }

            val configModule = remoteConfigsRepository.getAppConfig(AppAsSecondFactorConfig::class)
            // When the remote config turns the prompt off, the use case returns null before any
            // network access.
            if (!configModule.isLoginVerificationConfirmationPromptEnabled) {
                Timber.d("Client confirmation request is disabled, for the time being!")
                return@withContext null
            }

            try {
                val communicator = moduleAdapter.getSecurityVerificationNetworkCommunicator(account.accountId)
                val response = communicator.executeNetworkCallable(
                    NetworkCallable {
                        // A null service throws ServiceNotInitializedException. The catch below
                        // logs it as an unexpected error and returns null.
                        communicator.confirmationProcessesService?.getConfirmationProcesses(it)
                            ?: throw ServiceNotInitializedException(ClientConfirmationPromptRestInterface::class.java)
                    },
                    ClientConfirmationPromptRestInterface::class.java,
                    communicator.confirmationProcessOAuthScope,
                )

                val body: List<UnverifiedLoginObligationBody>? = response.body()
                // Only the first returned process is used. If two processes come back, the first
                // one's confirmationProcessSecret becomes confirmationId. A blank secret makes the
                // UnverifiedLoginObligation constructor throw IllegalArgumentException inside this
                // try, which also ends as a logged null.
                return@withContext if (response.isSuccessful && !body.isNullOrEmpty()) {
                    UnverifiedLoginObligation(
                        accountId = account.accountId,
                        confirmationId = body.first().confirmationProcessSecret,
                        source = Source.Request,
                    )
                } else {
                    null
                }
            } catch (exception: Exception) {
                // Network failures are logged as warnings, and every other exception is logged as
                // an error.
                if (exception is IOException) {
                    Timber.w(exception, "Unable to query client confirmation processes due to network error: ${exception.message}")
                } else {
                    Timber.e(exception, "Unable to query client confirmation processes due to unexpected error: ${exception.message}")
                }
                return@withContext null
            }
        }
}
