package com.meltarix.portal.ui.utils

import android.os.ParcelFileDescriptor
import java.io.File
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

internal class PdfImageUtilDownloadCallback(
    private val onFinally: PdfImageUtilLambda1,
    private val util: PdfImageUtil,
    private val onSuccess: PdfImageUtilLambda0,
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        // On a network failure only the key is freed, and no callback receives a drawable.
        onFinally()
    }

    override fun onResponse(call: Call, response: Response) {
        // The whole body is read into memory. A null body skips rendering but still reaches
        // onFinally.
        response.body?.bytes()?.let { body ->
            val tempPdf = File.createTempFile("tempPdfImage", "pdf")

            tempPdf.outputStream().use { outputStream ->
                outputStream.write(body)
            }

            ParcelFileDescriptor.open(
                tempPdf, ParcelFileDescriptor.MODE_READ_ONLY
            ).use { parcelFileDescriptor ->
                val bitmap = util.renderPdfImage(parcelFileDescriptor)

                // A null bitmap, from a PDF with no pages, never reaches onSuccess.
                bitmap?.let(onSuccess)
            }

            // Runs after use has closed the descriptor.
            tempPdf.delete()
        }

        onFinally()
    }
}
