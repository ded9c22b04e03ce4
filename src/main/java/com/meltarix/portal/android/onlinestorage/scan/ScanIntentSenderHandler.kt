/*
 * Wraps the scanner's IntentSender in a request and starts it through documentScannerLauncher,
 * which must already be assigned.
 */
package com.meltarix.portal.android.onlinestorage.scan

import android.content.IntentSender

import androidx.activity.result.IntentSenderRequest

class ScanIntentSenderHandler(private val launcher: ScanIntentLauncher) : (IntentSender) -> Unit {
    override fun invoke(intentSender: IntentSender) {
        launcher.documentScannerLauncher.launch(IntentSenderRequest.Builder(intentSender).build())
    }
}
