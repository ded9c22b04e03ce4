/*
 * Opens a file manager at a saved attachment folder by trying four intents in order, stopping at
 * the first one that folderManagerOpener can show. The tap is tracked before any attempt, and a
 * handled crash is reported only when all four intents fail. A null path does nothing at all, not
 * even tracking.
 */
package com.meltarix.portal.mailview.ui

import android.content.Intent
import android.net.Uri
import com.meltarix.portal.android.mail.tracking2.model.UserInteractionInfo
import com.meltarix.portal.mailview.tracking.MailViewTrackerSections
import java.io.File
import kotlin.text.removeSuffix

class OpenDownloadFolderAction(private val path: String?, private val fragment: MailViewFragment) : () -> Unit {
    override fun invoke() {
        path?.let {
            with(fragment) {
                mailViewModel.trackMailAction(
                    section = MailViewTrackerSections.ATTACHMENT_LIST_SAVED_LOCAL_FOLDER_OPEN,
                    trackerLabel = "",
                    listOf(
                        UserInteractionInfo(
                            componentPath = "maildetail.attachment.open-folder",
                            userAction = "tap",
                        ),
                    ),
                )
                // Ensures exactly one trailing separator, e.g. both /sdcard/Download and
                // /sdcard/Download/ become /sdcard/Download/.
                val targetPath = path.removeSuffix(File.separator) + File.separator
                val targetPathFile = File(targetPath)

                // Try Samsung's file manager first, then the downloads app, then generic folder viewers
                val samsungIntent = folderManagerOpener.context.packageManager
                    .getLaunchIntentForPackage("com.sec.android.app.myfiles")
                    ?.apply {
                        // When that package is not installed, getLaunchIntentForPackage returns
                        // null, apply is skipped, and null is handed to showActivityIfPossible.
                        action = "samsung.myfiles.intent.action.LAUNCH_MY_FILES"
                        putExtra("samsung.myfiles.intent.extra.START_PATH", targetPathFile.absolutePath)
                    }
                if (!folderManagerOpener.showActivityIfPossible(samsungIntent)) {
                    val downloadsIntent = Intent("android.intent.action.VIEW_DOWNLOADS").apply {
                        // The downloads intent carries no path, so this fallback opens the
                        // downloads app without pointing it at the target folder.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    }
                    if (!folderManagerOpener.showActivityIfPossible(downloadsIntent)) {
                        val directoryIntent = Intent(Intent.ACTION_VIEW).apply {
                            putExtra(Intent.EXTRA_LOCAL_ONLY, true)
                            // This attempt sets only a MIME type with no data URI, passing the
                            // folder path through an extra instead.
                            type = "vnd.android.document/directory"
                            putExtra("org.openintents.extra.ABSOLUTE_PATH", targetPathFile.absolutePath)
                        }
                        if (!folderManagerOpener.showActivityIfPossible(directoryIntent)) {
                            val folderIntent = Intent(Intent.ACTION_VIEW).apply {
                                putExtra(Intent.EXTRA_LOCAL_ONLY, true)
                                // The last attempt passes the folder path itself as the data URI,
                                // with a folder MIME type.
                                setDataAndType(Uri.parse(targetPathFile.absolutePath), "resource/folder")
                            }
                            if (!folderManagerOpener.showActivityIfPossible(folderIntent)) {
                                // Reached only after every intent fails; a new exception is
                                // created just to carry the report.
                                folderManagerOpener.moduleAdapter.submitHandledCrash(
                                    "Failed to open File Manager",
                                    RuntimeException(),
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
