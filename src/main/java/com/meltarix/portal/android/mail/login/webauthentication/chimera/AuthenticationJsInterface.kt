/*
 * Bridges the sign-in web page to the app over the Chimera JavaScript channel. The page calls
 * openBrandSignIn on module WebSignIn with an e-mail address and a brand, and the data goes
 * through ValidateLoginInfo. A valid pair goes to onUserInfo, and the page gets a RESOLVE or
 * REJECT reply tagged with the caller's transaction id.
 */
package com.meltarix.portal.android.mail.login.webauthentication.chimera

import android.webkit.WebView
import com.meltarix.portal.android.mail.account.data.AccountBrand
import com.meltarix.portal.android.mail.login.webauthentication.ValidateLoginInfo
import com.meltarix.portal.chimera.CallMethodJsInterface
import com.meltarix.portal.chimera.ChimeraJsInterface
import com.meltarix.portal.chimera.model.Type
import com.meltarix.portal.chimera.model.response.ResponseMessage
import com.meltarix.portal.chimera.model.response.ResponsePayload
import timber.log.Timber

internal class AuthenticationJsInterface(
    view: WebView,
    private val validateLoginInfo: ValidateLoginInfo,
    private val reportException: (String, Throwable) -> Unit,
    private val onUserInfo: (email: String, brand: AccountBrand) -> Unit
) : ChimeraJsInterface.JSInterfaceListener(view) {

    override val supportedInterfaceList: List<CallMethodJsInterface> = listOf(
        object : CallMethodJsInterface(MODULE_NAME) {
            // Function names match ignoring case, so openbrandsignin is handled too; other names
            // are only logged and get no reply.
            override fun callMethod(transactionId: String, functionName: String, data: Map<String, Any?>) {
                when {
                    functionName.equals(
                        FUNCTION_SEND_ACCOUNT_INFO,
                        ignoreCase = true
                    ) -> {
                        // Values that are missing or not strings become null through the safe
                        // casts, so they end as a REJECT_UNKNOWN reply rather than a crash.
                        validateLoginInfo(
                            data[CHIMERA_PARAMETER_EMAIL] as? String,
                            data[CHIMERA_PARAMETER_BRAND] as? String
                        ).fold({ (email, brand) ->
                            onUserInfo(email, brand)
                            // The reply is posted after onUserInfo returns, so the page hears
                            // RESOLVE only once the app has taken the account data.
                            postMessageJsCall(
                                ResponseMessage(
                                    type = Type.RESPONSE,
                                    transactionId,
                                    ResponsePayload("RESOLVE", "")
                                )
                            )
                        }, {
                            // The page receives the reject code from the failure message, for
                            // example REJECT_ACCOUNT_ALREADY_ADDED; a missing message falls back
                            // to REJECT_UNKNOWN.
                            postMessageJsCall(
                                ResponseMessage(
                                    type = Type.RESPONSE,
                                    transactionId,
                                    ResponsePayload("REJECT", it.message ?: "REJECT_UNKNOWN")
                                )
                            )
                        })
                    }

                    else -> {
                        Timber.w(IllegalArgumentException("Unsupported method call detected, $functionName"))
                    }
                }
            }
        })

    /**
     * A null exception is dropped; others reach reportException under one fixed message.
     */
    override fun submitExceptionToSentry(exception: Exception?) {
        exception?.let { reportException("Something went wrong in Chimera login flow", it) }
    }

    private companion object {
        const val MODULE_NAME = "WebSignIn"
        const val FUNCTION_SEND_ACCOUNT_INFO = "openBrandSignIn"
        const val CHIMERA_PARAMETER_EMAIL = "eMailAddress"
        const val CHIMERA_PARAMETER_BRAND = "brand"
    }
}
