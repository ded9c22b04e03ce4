/*
 * A function reference that sets isRefreshing on the SearchMailActivity held as its receiver,
 * usable wherever a (Boolean) -> Unit is expected.
 */
package com.meltarix.portal.ui.search

import kotlin.jvm.internal.FunctionReferenceImpl

internal class SetRefreshingReference(arity: Int, receiver: Any?, owner: Class<*>?, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        (receiver as SearchMailActivity).isRefreshing = p1
    }
}
