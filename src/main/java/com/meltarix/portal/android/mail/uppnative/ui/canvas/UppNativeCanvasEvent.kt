/*
 * Closed set of canvas events: a failure carrying its throwable, an opened URI, or the canvas
 * closing.
 */
package com.meltarix.portal.android.mail.uppnative.ui.canvas

import android.net.Uri

sealed interface UppNativeCanvasEvent {
    data class CanvasError(val error: Throwable) : UppNativeCanvasEvent

    data class UriOpened(val returnedUri: Uri) : UppNativeCanvasEvent

    data object CanvasClosed : UppNativeCanvasEvent
}
