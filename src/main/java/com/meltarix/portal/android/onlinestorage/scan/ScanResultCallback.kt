/*
 * Handles the document scanner's activity result. On success it takes the scanned PDF, moves it
 * into the document scan directory under a timestamped name, and passes the resulting file URI to
 * onScanned. Failed or cancelled results, and results without a PDF, end without calling
 * onScanned.
 */
package com.meltarix.portal.android.onlinestorage.scan

import android.app.Activity
import android.net.Uri

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.net.toFile
import androidx.core.net.toUri

import com.google.mlkit.vision.documentscanner.GmsDocumentScanningResult
import com.meltarix.portal.android.onlinestorage.utils.FileUtils

import java.io.File
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

class ScanResultCallback(
    scanIntentLauncher: ScanIntentLauncher,
    private val onScanned: (scannedFile: Uri) -> Unit
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        // Anything but RESULT_OK, such as a cancelled scan, ends here with no callback.
        if (result.resultCode != Activity.RESULT_OK) {
            return
        }
        val scanningResult: GmsDocumentScanningResult? =
            GmsDocumentScanningResult.fromActivityResultIntent(result.data)
        scanningResult?.pdf?.let { pdf ->
            val fileName = "Scan_" + LocalDateTime.ofInstant(Instant.ofEpochMilli(System.currentTimeMillis()),
                ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("yyyMMdd-HHmmss")) + ".pdf"
            // toFile throws for URIs that are not of the file scheme.
            val sourceFile = pdf.uri.toFile()
            val targetFile = File(FileUtils.getDocumentScanDir(), fileName)
            // Falls back to the original scanner output if the move fails
            val movedFile = if (sourceFile.renameTo(targetFile)) {
                // After a successful move the scanner's output directory is removed; delete
                // returns false and leaves it if it still holds files.
                sourceFile.parentFile?.delete()
                targetFile
            } else {
                sourceFile
            }
            onScanned(movedFile.toUri())
        }
    }
}
