/*
 * Content request outcome: success holds URI, canvas and completion flag; failure holds the cause.
 */
package com.meltarix.portal.android.mail.uppnative.data.models

import android.net.Uri

sealed interface UppNativeContentResult {
    data class Success(val contentUri: Uri, val canvas: UppNativeCanvas, val complete: Boolean) : UppNativeContentResult
    data class Failure(val cause: Throwable) : UppNativeContentResult
}
