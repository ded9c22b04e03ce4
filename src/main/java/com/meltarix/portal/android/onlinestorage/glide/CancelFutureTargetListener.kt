package com.meltarix.portal.android.onlinestorage.glide

import android.os.CancellationSignal
import com.bumptech.glide.request.RequestFutureTarget

/**
 * Cancels the given future target when the cancellation signal fires, unless it already finished.
 */
internal class CancelFutureTargetListener(private val target: RequestFutureTarget<*>) :
    CancellationSignal.OnCancelListener {

    override fun onCancel() {
        // A target that is already finished or cancelled is left untouched; true allows
        // interrupting a running load.
        if (!target.isCancelled && !target.isDone) {
            target.cancel(true)
        }
    }
}
