/*
 * Bridges a platform cancellation signal to a running transfer: it stops the transfer through its
 * canceller, then interrupts the task's future if not already cancelled.
 */
package com.meltarix.portal.android.onlinestorage.documentsprovider

import android.os.CancellationSignal

import com.meltarix.portal.android.onlinestorage.transfer.network.TransferCanceller

import java.util.concurrent.Future

class ResourceCancelListener(private val canceller: TransferCanceller, private val future: Future<*>) : CancellationSignal.OnCancelListener {
    override fun onCancel() {
        canceller.cancel()
        if (!future.isCancelled) {
            future.cancel(true)
        }
    }
}
