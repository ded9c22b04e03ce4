/*
 * Feeds an existing PDF file to the Android print framework unchanged. onLayout reports a document
 * named by fileName without a page count. onWrite streams the file's bytes into the print
 * destination, mapping a missing file and any other error to separate localized failure messages.
 */
package com.meltarix.portal.ui.attachment.preview.print

import android.content.Context
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import com.meltarix.portal.mail.R
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream

internal class PdfDocumentAdapter(
    private val file: File,
    private val context: Context,
    val fileName: String
) : PrintDocumentAdapter() {

    override fun onLayout(
        oldAttributes: PrintAttributes?,
        newAttributes: PrintAttributes,
        cancellationSignal: CancellationSignal,
        layoutResultCallback: LayoutResultCallback,
        metadata: Bundle?
    ) {
        if (cancellationSignal.isCanceled) {
            layoutResultCallback.onLayoutCancelled()
        } else {
            val pdi = PrintDocumentInfo.Builder(fileName)
                .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                .build()
            // Content is reported as changed whenever the attributes differ; on the first layout
            // oldAttributes is null, so this is true.
            layoutResultCallback.onLayoutFinished(pdi, newAttributes != oldAttributes)
        }
    }

    override fun onWrite(
        pageRanges: Array<PageRange>?,
        destination: ParcelFileDescriptor,
        cancellationSignal: CancellationSignal?,
        writeResultCallback: WriteResultCallback
    ) {
        try {
            // The whole file is copied whatever pageRanges asks for, and ALL_PAGES is reported to
            // match.
            FileInputStream(file).use { input ->
                input.copyTo(FileOutputStream(destination.fileDescriptor))
            }
            writeResultCallback.onWriteFinished(arrayOf(PageRange.ALL_PAGES))
        } catch (e: FileNotFoundException) {
            // FileNotFoundException is caught before the general Exception handler because it is a
            // subclass and would otherwise be handled there with the generic message.
            writeResultCallback.onWriteFailed(context.getString(R.string.message_pdf_print_file_not_found_error))
        } catch (e: Exception) {
            writeResultCallback.onWriteFailed(context.getString(R.string.message_pdf_print_generic_error))
        }
    }
}
