/*
 * Supplies one shared function object that pairs a list with a boolean. It takes the shape of a
 * three-argument function whose last argument is a continuation.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.internal

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.AdaptedFunctionReference

// Adapts the Pair constructor to a three-argument function; the continuation is not used
class InternalSharesFragmentInitializeSharesLiveData1(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : AdaptedFunctionReference(arity, owner, name, signature, flags), Function3<List<*>, Boolean, Continuation<*>, Any> {

    /**
     * Builds and returns the Pair at once and never suspends.
     */
    override fun invoke(list: List<*>, value: Boolean, continuation: Continuation<*>): Any {
        return Pair(list, value)
    }

    companion object {
        /**
         * The arity of 3 matches invoke's parameter count, continuation included; the class and
         * name fields point at Pair's two-argument constructor.
         */
        @JvmField
        val INSTANCE = InternalSharesFragmentInitializeSharesLiveData1(
            3,
            Pair::class.java,
            "<init>",
            "<init>(Ljava/lang/Object;Ljava/lang/Object;)V",
            4
        )
    }
}
