/*
 * Adapts ExternalShareStateMapper to an RxJava Function by invoking it and casting its result to
 * ExternalShareState.
 */
package com.meltarix.portal.android.onlinestorage.shares.link

import io.reactivex.functions.Function

class ExternalShareStateFunction(
    private val mapper: ExternalShareStateMapper
) : Function<Any, ExternalShareState> {
    override fun apply(t: Any): ExternalShareState {
        return mapper(t) as ExternalShareState
    }
}
