package com.meltarix.portal.android.onlinestorage.restfsrepository.model

/**
 * Keeps the underlying failure attached as the cause so its stack trace survives.
 */
class AccountUnavailableException(message: String, throwable: Throwable) : Exception(message, throwable)
