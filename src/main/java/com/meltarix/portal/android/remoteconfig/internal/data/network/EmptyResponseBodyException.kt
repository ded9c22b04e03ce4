package com.meltarix.portal.android.remoteconfig.internal.data.network

/**
 * Thrown when the remote-config service answers successfully but without a body.
 */
internal class EmptyResponseBodyException : Exception("Response body is empty")
