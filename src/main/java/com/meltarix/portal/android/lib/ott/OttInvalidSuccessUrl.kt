package com.meltarix.portal.android.lib.ott

/**
 * Exception thrown when the result location starts with url
 * that is not equal to the success url of the request
 *
 */
class OttInvalidSuccessUrl(message: String) : OttException(message) {
    constructor(message: String, @OttError code: Int) : this(message) {
        this.code = code
    }
}
