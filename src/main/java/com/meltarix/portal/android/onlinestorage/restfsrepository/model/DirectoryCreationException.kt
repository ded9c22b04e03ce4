/*
 * Module-internal exception with an optional message and cause, both null by default.
 */
package com.meltarix.portal.android.onlinestorage.restfsrepository.model

internal class DirectoryCreationException(message: String? = null, throwable: Throwable? = null) : Exception(message, throwable)
