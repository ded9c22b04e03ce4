package com.meltarix.portal.network

import com.meltarix.portal.authentication.network.ServiceNotInitializedException

/**
 * Fails a network call whose Retrofit service has not been set up for the account yet.
 */
object Servicer {
    @JvmStatic
    fun throwServiceNotInitialized(service: Class<*>): Nothing = throw ServiceNotInitializedException(service)
}

/**
 * Fails a network call whose Retrofit service, or the call it built, is missing.
 */
fun reportMissingService(service: Class<*>): Nothing = Servicer.throwServiceNotInitialized(service)
