/*
 * Internal exception that carries only a message and no cause.
 */
package com.meltarix.portal.android.mail.compose.draft

internal class BodyDownloadException(message: String) : Exception(message)
