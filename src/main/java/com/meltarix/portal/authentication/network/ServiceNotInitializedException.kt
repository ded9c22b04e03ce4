/*
 * A RequestException whose message either names the given uninitialised class or is taken
 * verbatim.
 */
package com.meltarix.portal.authentication.network

import com.meltarix.portal.android.lib.RequestException

class ServiceNotInitializedException : RequestException {

    constructor(service: Class<*>) : super("$service is not initialized")

    constructor(errorMessage: String) : super(errorMessage)
}
