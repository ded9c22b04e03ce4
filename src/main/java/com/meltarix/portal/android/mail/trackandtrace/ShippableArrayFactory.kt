/*
 * Function object returning a new all-null array with one slot per flow in flowArray.
 */
package com.meltarix.portal.android.mail.trackandtrace

import kotlinx.coroutines.flow.Flow

class ShippableArrayFactory(private val flowArray: Array<Flow<Shippable?>>) : () -> Array<Shippable?> {
    override fun invoke(): Array<Shippable?> {
        return arrayOfNulls(flowArray.size)
    }
}
