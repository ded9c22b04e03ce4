package com.meltarix.portal.android.mail.uppnative.orchestrator

import android.net.Uri
import com.meltarix.portal.android.mail.ana.channel.Resolution
import com.meltarix.portal.android.mail.uppnative.data.models.UppNativeCanvas
import com.meltarix.portal.android.mail.uppnative.data.models.UppNativeContentResult

/**
 * The steps of the UPP native loop: fetch the content URL, open it in a canvas, wait for it to
 * return, then iterate or finish.
 */
sealed interface UppNativeStatus {
    data object Idle : UppNativeStatus

    data object FetchContentUrl : UppNativeStatus

    data class ReceivedContentUrl(val result: UppNativeContentResult.Success) : UppNativeStatus

    data class OpenCanvas(
        val tabUri: Uri,
        val successUri: Uri,
        val verificationId: String,
        val isComplete: Boolean,
    ) : UppNativeStatus

    data class AwaitingCanvasReturn(
        val canvas: UppNativeCanvas,
        val successUri: Uri,
        val isComplete: Boolean,
        val verificationId: String,
    ) : UppNativeStatus

    data class Iterate(val isComplete: Boolean) : UppNativeStatus

    data class FinishAndFollow(val anaResolution: Resolution) : UppNativeStatus

    data class UppNativeError(val cause: Throwable) : UppNativeStatus

    data object Finish : UppNativeStatus
}
