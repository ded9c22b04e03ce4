/*
 * An IOException subtype whose three constructors each pass straight to the matching IOException
 * constructor, adding no fields.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request

import java.io.IOException

class ServiceUnavailableException : IOException {
    constructor() : super()
    constructor(message: String) : super(message)
    constructor(cause: Throwable) : super(cause)
}
