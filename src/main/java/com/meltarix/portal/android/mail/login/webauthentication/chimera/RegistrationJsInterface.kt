/*
 * Receives the account-creation result from the registration web page over the Chimera channel. A
 * call to sendAccountInformation on module AccountCreation has its eMailAddress checked by
 * ValidateRegistrationData. A valid address goes to onUserInfo and the page is answered RESOLVE,
 * an invalid one REJECT, each under the caller's transaction id.
 */
package com.meltarix.portal.android.mail.login.webauthentication.chimera

import android.webkit.WebView
import com.meltarix.portal.android.mail.login.webauthentication.ValidateRegistrationData
import com.meltarix.portal.chimera.CallMethodJsInterface
import com.meltarix.portal.chimera.ChimeraJsInterface
import com.meltarix.portal.chimera.model.Type
import com.meltarix.portal.chimera.model.response.ResponseMessage
import com.meltarix.portal.chimera.model.response.ResponsePayload
import timber.log.Timber

internal class RegistrationJsInterface(
    view: WebView,
    private val validateRegistrationData: ValidateRegistrationData,
    private val reportException: (String, Throwable) -> Unit,
    private val onUserInfo: (String) -> Unit
) : ChimeraJsInterface.JSInterfaceListener(view) {

    override val supportedInterfaceList: List<CallMethodJsInterface> = listOf(
        object : CallMethodJsInterface("AccountCreation") {

            // Name matching ignores case; unmatched functions are logged and left unanswered.
            override fun callMethod(transactionId: String, functionName: String, data: Map<String, Any?>) {
                when {
                    functionName.equals(
                        "sendAccountInformation",
                        ignoreCase = true
                    ) -> {
                        // A missing or non-string address is cast to null and rejected as
                        // REJECT_UNKNOWN.
                        validateRegistrationData(data["eMailAddress"] as? String).fold({
                            onUserInfo(it)
                            // This is posted after onUserInfo runs, so RESOLVE follows the app's
                            // handling of the address.
                            postMessageJsCall(
                                ResponseMessage(
                                    type = Type.RESPONSE,
                                    transactionId,
                                    ResponsePayload("RESOLVE", "")
                                )
                            )
                        }, {
                            // The validator's only failure carries REJECT_UNKNOWN, and the
                            // fallback gives the same code for a null message.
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
                        Timber.w("Unsupported method call ($functionName)")
                    }
                }
            }
        }
    )

    /**
     * Null exceptions are ignored; others are reported with a fixed message.
     */
    override fun submitExceptionToSentry(exception: Exception?) {
        exception?.let { reportException("Something went wrong in Chimera", it) }
    }
}
