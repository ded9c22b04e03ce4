/*
 * Function object storing each received set as the wrapped MutableLiveData's value; setting value
 * must happen on the main thread.
 */
package com.meltarix.portal.android.mail.trackandtrace

import androidx.lifecycle.MutableLiveData

class LiveDataSetUpdater(private val liveData: MutableLiveData<Set<Shippable>>) : (Set<Shippable>) -> Unit {
    override fun invoke(p1: Set<Shippable>) {
        liveData.value = p1
    }
}
