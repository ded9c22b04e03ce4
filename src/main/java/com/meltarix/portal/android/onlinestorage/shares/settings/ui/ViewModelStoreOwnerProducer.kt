/*
 * Wraps the owner producer and casts its result to ViewModelStoreOwner, so a result of any other
 * type throws ClassCastException when invoked.
 */
package com.meltarix.portal.android.onlinestorage.shares.settings.ui

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

internal class ViewModelStoreOwnerProducer(private val ownerProducer: ViewModelOwnerProducer) :
    Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}
