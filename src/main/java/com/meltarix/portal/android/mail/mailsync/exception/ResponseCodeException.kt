/*
 * Signals an unexpected HTTP response, with the status code in the message.
 */
package com.meltarix.portal.android.mail.mailsync.exception

class ResponseCodeException(message: String) : Exception(message)
