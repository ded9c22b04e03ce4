/*
 * Adapts ConnectedShareChangeFilter to an RxJava Predicate over Any.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.external

import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareAlteredEventBus
import io.reactivex.functions.Predicate

internal class ConnectedShareChangePredicate(
    private val filter: ConnectedShareChangeFilter
) : Predicate<Any> {
    override fun test(t: Any): Boolean {
        // An item that is not an Event throws ClassCastException, which ends the stream through
        // its error callback.
        return filter.invoke(t as ExternalShareAlteredEventBus.Event)
    }
}
