/*
 * Wraps the availability mapper as an RxJava Predicate, so filtering and mapping of connectivity
 * follow the same availability rule.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import com.github.pwittchen.reactivenetwork.library.rx2.Connectivity
import io.reactivex.functions.Predicate

private class ConnectivityAvailablePredicate(
    private val mapper: ConnectivityAvailableMapper,
) : Predicate<Connectivity> {
    override fun test(connectivity: Connectivity) = mapper(connectivity)
}
