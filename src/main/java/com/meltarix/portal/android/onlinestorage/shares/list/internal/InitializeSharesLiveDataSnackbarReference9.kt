/*
 * A function reference bound to an InternalSharesFragment. It forwards a snackbar request to that
 * fragment's sendSnackbarEvent. The request holds two strings (the second nullable), a
 * SnackbarDuration and a callback.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.internal

import androidx.compose.material3.SnackbarDuration
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.FunctionReferenceImpl

class InitializeSharesLiveDataSnackbarReference9(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function4<String, String?, SnackbarDuration, Function0<Unit>, Unit> {
    /**
     * The receiver given to the constructor must be an InternalSharesFragment, because any other
     * receiver makes the cast throw a ClassCastException.
     */
    override fun invoke(p1: String, p2: String?, p3: SnackbarDuration, p4: Function0<Unit>) {
        (this.receiver as com.meltarix.portal.android.onlinestorage.shares.list.internal.InternalSharesFragment).sendSnackbarEvent(p1, p2, p3, p4)
    }
}
