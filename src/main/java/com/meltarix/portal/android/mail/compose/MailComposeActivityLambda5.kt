/*
 * Handles two kinds of result in one class, and `$arity` picks which. Value 0 turns a
 * document-scanner ActivityResult into a renamed PDF attachment on the compose view model. Any
 * other value routes an in-app-purchase launch Result for a ShoppingListFragment. Cancelled scans,
 * scans without a PDF and unhandled purchase failures all end with no effect.
 */
package com.meltarix.portal.android.mail.compose

import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.core.net.toFile
import com.google.mlkit.vision.documentscanner.GmsDocumentScanningResult
import com.meltarix.portal.android.inapppurchase.api.model.IapLaunchFailure
import com.meltarix.portal.android.inapppurchase.ui.model.IapLaunchRequest
import com.meltarix.portal.android.mail.compose.data.attachment.AttachmentAction
import com.meltarix.portal.trackandtrace.ui.orders.ShoppingListFragment
import java.io.File
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlin.Result

class MailComposeActivityLambda5(
    val `$arity`: Byte,
    val `$receiver`: Any
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    public override operator fun invoke(activityResult: Any?): Any? = when (`$arity`.toInt()) {
            0 -> {
                val composeActivity: MailComposeActivity = `$receiver` as MailComposeActivity
                val scanResult: ActivityResult = activityResult as ActivityResult
                // -1 is Activity.RESULT_OK, so cancelled or failed scans skip all work.
                if (scanResult.resultCode == -1) {
                    val intent: Intent? = scanResult.data
                    val result: GmsDocumentScanningResult? =
                            intent?.getParcelableExtra<GmsDocumentScanningResult>("extra_scanning_result")
                    val pdf: GmsDocumentScanningResult.Pdf? = result?.pdf
                    if (pdf != null) {
                        val viewModel: MailComposeViewModel = composeActivity.viewModel
                        // toFile accepts only file-scheme URIs and throws for any other scheme.
                        val pdfFile: File = pdf.uri.toFile()
                        // hh is the 12-hour clock hour, so a scan at 14:05:09 gives the time part
                        // 020509. Names are distinct only down to the second.
                        val timeStamp: String = Instant.ofEpochMilli(System.currentTimeMillis())
                            .atZone(ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("dd_MM_yyyy_hhmmss"))
                        val fileName: String = "doc_" + timeStamp + ".pdf"
                        // The new name is placed in the scanner's own directory, so the rename
                        // stays within one folder.
                        val myPDFFile: File = File(pdfFile.parent, fileName)
                        // Falls back to the scanner's original file when the rename fails
                        val fileToImport: Uri = Uri.fromFile(if (pdfFile.renameTo(myPDFFile)) myPDFFile else pdfFile)
                        viewModel.copyLocalAttachments(listOf(fileToImport), AttachmentAction.ADD_SCAN)
                    }
                }
                Unit
            }

            else -> {
                val fragment: ShoppingListFragment = `$receiver` as ShoppingListFragment
                val intentLauncherResult: Result<IapLaunchRequest> = activityResult as Result<IapLaunchRequest>
                // There is one success path and two failure paths: a launchable request starts the
                // IAP flow, the one named failure type shows a snackbar, and every other failure
                // is dropped silently.
                val throwable: Throwable? = intentLauncherResult.exceptionOrNull()
                if (throwable == null) {
                    val request: IapLaunchRequest = intentLauncherResult.getOrNull() as IapLaunchRequest
                    fragment.mailListBannerAndIapActions.startIapLauncher(request)
                } else if (throwable is IapLaunchFailure.ObfuscatedUuidNotAvailable) {
                    fragment.showSnackBar(com.meltarix.portal.mail.maillist.R.string.iap_error_user_id_empty)
                }
                Unit
            }
        }
}
