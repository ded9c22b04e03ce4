/*
 * Keeps the activity result launcher and ML Kit scanner options for document scans, and releases
 * the launcher when its lifecycle owner is destroyed. ScanIntentSenderHandler launches through
 * documentScannerLauncher, so it must be assigned before any scan or destroy event, or the
 * lateinit read throws.
 */
package com.meltarix.portal.android.onlinestorage.scan

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.google.mlkit.vision.documentscanner.GmsDocumentScannerOptions
import com.google.mlkit.vision.documentscanner.GmsDocumentScannerOptions.RESULT_FORMAT_PDF
import com.google.mlkit.vision.documentscanner.GmsDocumentScannerOptions.SCANNER_MODE_BASE
import com.meltarix.portal.android.lib.util.TimeProvider

class ScanIntentLauncher(
    timeProvider: TimeProvider
) : LifecycleEventObserver {
    lateinit var documentScannerLauncher: ActivityResultLauncher<IntentSenderRequest>

    /**
     * Scans come back as a PDF from the base scanner mode.
     */
    val scanOptions =
        GmsDocumentScannerOptions.Builder()
            .setResultFormats(RESULT_FORMAT_PDF)
            .setScannerMode(SCANNER_MODE_BASE)
            .build()

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            documentScannerLauncher.unregister()
            owner.lifecycle.removeObserver(this)
        }
    }
}
