/*
 * Wraps a bound reference to TrackingModuleAdapter.getTracking2ValidationEnabled as a one-argument
 * function taking a continuation, so that suspending getter can be passed where a Function1 is
 * expected.
 */
package com.meltarix.portal.android.mail.tracking.di

import com.meltarix.portal.android.mail.tracking.TrackingModuleAdapter

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl

// Function reference to TrackingModuleAdapter.getTracking2ValidationEnabled, bound to the adapter receiver
class Tracking2ValidationEnabledFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function1<Continuation<*>?, Any?> {
    override fun invoke(p1: Continuation<*>?): Any? {
        // The bound receiver must be a TrackingModuleAdapter, or this cast fails with
        // ClassCastException.
        return (this.receiver as TrackingModuleAdapter).getTracking2ValidationEnabled(p1)
    }
}
