package com.meltarix.portal.core.restmail.sync

/**
 * Response code exception.
 */
class ResponseCodeException(message: String?) : Exception(message)
