/*
 * Exception carrying an optional message and cause, both null by default.
 */
package com.meltarix.portal.android.onlinestorage.restfsrepository.model

class AccountUnavailableException(message: String? = null, throwable: Throwable? = null) : Exception(message, throwable)
