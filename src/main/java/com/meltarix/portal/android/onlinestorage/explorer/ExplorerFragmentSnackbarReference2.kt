/*
 * Same forwarding as the other snackbar reference: the message, nullable action text, duration and
 * action go unchanged to the bound ExplorerFragment's showSnackbar. A receiver of any other type
 * makes the cast fail.
 */
package com.meltarix.portal.android.onlinestorage.explorer

import androidx.compose.material3.SnackbarDuration
import kotlin.Unit
import kotlin.jvm.internal.FunctionReferenceImpl

class ExplorerFragmentSnackbarReference2(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function4<String, String?, SnackbarDuration, Function0<Unit>, Unit> {

    override fun invoke(message: String, actionText: String?, duration: SnackbarDuration, action: Function0<Unit>) {
        (this.receiver as ExplorerFragment).showSnackbar(message, actionText, duration, action)
    }
}
