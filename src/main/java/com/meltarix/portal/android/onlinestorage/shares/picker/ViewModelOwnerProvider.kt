/*
 * Casts the producer's fragment to a ViewModelStoreOwner; a result that is not an owner throws
 * ClassCastException.
 */
package com.meltarix.portal.android.onlinestorage.shares.picker

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProvider(
    val ownerProducer: FragmentOwnerProducer
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke() as ViewModelStoreOwner
}
