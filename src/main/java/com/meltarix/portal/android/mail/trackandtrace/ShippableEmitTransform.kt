/*
 * Suspending callable that emits the given array to the collector as a new list.
 */
package com.meltarix.portal.android.mail.trackandtrace

import kotlinx.coroutines.flow.FlowCollector

class ShippableEmitTransform {
    suspend operator fun invoke(
        collector: FlowCollector<List<Shippable?>>,
        shippables: Array<Shippable?>
    ) {
        collector.emit(shippables.toList())
    }
}
