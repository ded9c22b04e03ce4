/*
 * Gives the security verification flow authenticated access to its REST endpoints.
 * initRetrofitService builds one Retrofit service for each requested interface, using a base URI
 * from the MobileContext and the shared OkHttpClient, and isRetrofitServiceReady reports which
 * services exist. The request methods pass a NetworkCallable, the interface class and an OAuth
 * scope provider to the inherited executeNetworkCallable. The callable receives the token and
 * calls the matching service, throwing ServiceNotInitializedException while that service is still
 * null.
 */
package com.meltarix.portal.network.modulecommunicators

import android.content.Context
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.auth.NetworkCallable
import com.meltarix.portal.android.lib.mobilecontext.MobileContext
import com.meltarix.portal.android.lib.retrofit.RetrofitServiceBuilder
import com.meltarix.portal.android.securityverification.UserAnswer
import com.meltarix.portal.android.securityverification.network.rest.ClientConfirmationPromptRestInterface
import com.meltarix.portal.android.securityverification.network.rest.ConfirmationProcessPayload
import com.meltarix.portal.android.securityverification.network.rest.SecurityVerificationAnswersPayload
import com.meltarix.portal.android.securityverification.network.rest.SecurityVerificationRestInterface
import com.meltarix.portal.android.securityverification.network.rest.UserAnswersRestInterface
import com.meltarix.portal.authentication.network.ModuleNetworkCommunicator
import com.meltarix.portal.authentication.network.NetworkCommunicator
import com.meltarix.portal.authentication.network.PacsAndResolver
import com.meltarix.portal.authentication.network.ServiceNotInitializedException
import java.util.Locale
import okhttp3.OkHttpClient

class SecurityVerificationNetworkCommunicator(
    val applicationContext: Context,
    communicator: NetworkCommunicator,
    private val okHttpClient: OkHttpClient
) : ModuleNetworkCommunicator(
    communicator
) {
    /**
     * Each of the three services stays null until initRetrofitService is called with its
     * interface.
     */
    private var confirmationMetadataService: SecurityVerificationRestInterface? = null
    private var userAnswerService: UserAnswersRestInterface? = null
    /**
     * Can be read from outside, but it is only assigned in initRetrofitService.
     */
    var confirmationProcessesService: ClientConfirmationPromptRestInterface? = null
        private set

    /**
     * All three scope providers resolve to the same securityNotificationAtHint from the PACs
     * exposer.
     */
    private val confirmationMetadataOAuthScope =
        ModuleNetworkCommunicator.OAuthScopeProvider.ByHint { res: PacsAndResolver -> res.pacExposer.securityNotificationAtHint }
    private val userAnswerOAuthScope =
        ModuleNetworkCommunicator.OAuthScopeProvider.ByHint { res: PacsAndResolver -> res.pacExposer.securityNotificationAtHint }
    val confirmationProcessOAuthScope =
        ModuleNetworkCommunicator.OAuthScopeProvider.ByHint { res: PacsAndResolver -> res.pacExposer.securityNotificationAtHint }

    /**
     * Chooses the service by testing whether clazz is the interface or one of its supertypes, so
     * for a shared supertype the first matching branch wins. Any other class ends in an
     * IllegalStateException from error().
     */
    override fun initRetrofitService(context: MobileContext, clazz: Class<*>) {
        if (clazz.isAssignableFrom(SecurityVerificationRestInterface::class.java)) {
            // The !! throws a NullPointerException if the MobileContext lacks the URI for the
            // chosen service.
            confirmationMetadataService =
                RetrofitServiceBuilder(applicationContext, context.securityNotificationLoginMetadata!!)
                    .also { it.okHttpClient = okHttpClient }
                    .build(SecurityVerificationRestInterface::class.java)
        } else if (clazz.isAssignableFrom(UserAnswersRestInterface::class.java)) {
            userAnswerService =
                RetrofitServiceBuilder(applicationContext, context.securityNotificationAnswersUri!!)
                    .also { it.okHttpClient = okHttpClient }
                    .build(UserAnswersRestInterface::class.java)
        } else if (clazz.isAssignableFrom(ClientConfirmationPromptRestInterface::class.java)) {
            confirmationProcessesService =
                RetrofitServiceBuilder(applicationContext, context.securityNotificationPromptUri!!)
                    .also { it.okHttpClient = okHttpClient }
                    .build(ClientConfirmationPromptRestInterface::class.java)
        } else {
            error("Service $clazz cannot be initialized")
        }
    }

    /**
     * Returns true once a non-null service is an instance of clazz; a null field never matches,
     * because isInstance(null) is false.
     */
    override fun <T> isRetrofitServiceReady(clazz: Class<T>): Boolean {
        return clazz.isInstance(confirmationMetadataService) ||
            clazz.isInstance(userAnswerService) ||
            clazz.isInstance(confirmationProcessesService)
    }

    /**
     * Fetches a confirmation process's metadata and sends the default locale as a lowercase tag
     * with hyphens, so de_DE becomes de-de.
     */
    @Throws(RequestException::class)
    suspend fun requestConfirmationMetadata(processId: String) =
        executeNetworkCallable(
            callable = NetworkCallable { oAuthToken: String ->
                val language = Locale.getDefault().toString()
                    .lowercase(Locale.getDefault())
                    .replace("_", "-")
                // The safe call turns a missing service into ServiceNotInitializedException
                // instead of returning a null Call.
                confirmationMetadataService?.confirmationProcessMetadata(
                    authHeader = oAuthToken,
                    language = language,
                    payload = ConfirmationProcessPayload(processId)
                ) ?: throw ServiceNotInitializedException(SecurityVerificationRestInterface::class.java)
            },
            c = SecurityVerificationRestInterface::class.java,
            scopeProvider = confirmationMetadataOAuthScope
        )

    /**
     * Posts the user's answer for the given process through the answers service, under the same
     * scope hint as the other requests.
     */
    @Throws(RequestException::class)
    suspend fun sendUserAnswer(processId: String, securityVerificationAnswer: UserAnswer) =
        executeNetworkCallable(
            callable = NetworkCallable { oAuthToken: String ->
                userAnswerService?.securityVerificationAnswers(
                    oAuthToken,
                    SecurityVerificationAnswersPayload(processId, securityVerificationAnswer)
                ) ?: throw ServiceNotInitializedException(UserAnswersRestInterface::class.java)
            },
            c = UserAnswersRestInterface::class.java,
            scopeProvider = userAnswerOAuthScope
        )
}
