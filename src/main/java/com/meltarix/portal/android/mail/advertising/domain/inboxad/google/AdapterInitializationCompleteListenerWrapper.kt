/*
 * Adapts a Kotlin lambda into the SDK's OnAdapterInitializationCompleteListener and hands each
 * reported status straight to that lambda. Equality and hashing come from the wrapped function, so
 * wrappers holding equal functions count as equal.
 */
package com.meltarix.portal.android.mail.advertising.domain.inboxad.google

import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationStatus
import com.google.android.libraries.ads.mobile.sdk.initialization.OnAdapterInitializationCompleteListener

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class AdapterInitializationCompleteListenerWrapper(
    val function: (InitializationStatus) -> Unit
) : OnAdapterInitializationCompleteListener, FunctionAdapter {
    @Override
    override fun onAdapterInitializationComplete(status: InitializationStatus) {
        function.invoke(status)
    }

    @Override
    override fun equals(other: Any?): Boolean {
        // Any listener that is also a FunctionAdapter can match, not just this class; other
        // listeners never do.
        return if (other is OnAdapterInitializationCompleteListener && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    @Override
    override fun getFunctionDelegate(): Function<*>
    {
        return function
    }

    @Override
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
