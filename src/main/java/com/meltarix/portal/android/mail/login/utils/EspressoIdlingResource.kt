/*
 * Lets app code mark work as busy or finished for Espresso through one optional counting resource.
 * Every method first checks the reference and does nothing while it is null.
 */
package com.meltarix.portal.android.mail.login.utils

import androidx.test.espresso.IdlingRegistry
import androidx.test.espresso.idling.CountingIdlingResource

/**
 * Contains a static reference to an optional [CountingIdlingResource].
 */
object EspressoIdlingResource {

    private const val RESOURCE = "GLOBAL"
    private val idlingResource: CountingIdlingResource? = null

    fun register(registry: IdlingRegistry) {
        // The reference is checked before registering so that registration never receives null.
        idlingResource?.let { registry.register(it) }
    }

    fun unregister(registry: IdlingRegistry) {
        idlingResource?.let { registry.unregister(it) }
    }

    fun increment() {
        idlingResource?.increment()
    }

    /**
     * The decrement is skipped when the resource is already idle, because CountingIdlingResource
     * throws when its counter would drop below zero. For example, an unmatched decrement at count
     * 0 is ignored.
     */
    fun decrement() {
        if (idlingResource != null && !idlingResource.isIdleNow) {
            idlingResource.decrement()
        }
    }
}
