/*
 * Function reference bound to an ExplorerFragment that hands a snackbar request unchanged to the
 * fragment's showSnackbar. The request carries the message, an optional action label, the duration
 * and the action callback. The receiver must be an ExplorerFragment, or the cast throws.
 */
package com.meltarix.portal.android.onlinestorage.explorer

import androidx.compose.material3.SnackbarDuration
import kotlin.Unit
import kotlin.jvm.internal.FunctionReferenceImpl

class ExplorerFragmentSnackbarReference15(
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
