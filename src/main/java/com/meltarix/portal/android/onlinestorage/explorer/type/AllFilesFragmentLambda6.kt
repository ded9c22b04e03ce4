/*
 * Acts on its argument as classId directs: with 0, f0 is an AllFilesFragment, each Uri in the
 * received list gets a persistable read grant and the list goes to the view model for upload;
 * otherwise f0 is a String bound as accountUuid in a DELETE on inboxaddata, run through the
 * received SQLiteConnection.
 */
package com.meltarix.portal.android.onlinestorage.explorer.type

import android.content.Intent
import android.net.Uri
import androidx.sqlite.SQLiteConnection

class AllFilesFragmentLambda6(val classId: Byte, val f0: Any ) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (classId) {
            0.toByte() -> {
                (f0 as AllFilesFragment).apply {
                    p1.let { selectedPdfFilesUris ->
                        selectedPdfFilesUris as List<Uri>
                    }.also { selectedPdfFilesUris ->
                        for (uri in selectedPdfFilesUris) {
                            // remember the uri (here we need FLAG_GRANT_READ_URI_PERMISSION)
                            context?.contentResolver?.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        }
                        // A null context skips every grant, but the upload still runs.
                        viewModel.uploadSelectedFiles(selectedPdfFilesUris)
                    }
                }
            }
            else -> {
                (f0 as String).run {
                    p1.let { connection ->
                        connection as SQLiteConnection
                    }.also { connection ->
                        connection.prepare("DELETE FROM inboxaddata WHERE accountUuid = ?").use { statement ->
                            statement.bindText(1, this@run)
                            // step executes the DELETE once, and use closes the statement even
                            // when step throws.
                            statement.step()
                        }
                    }
                }
            }
        }
    }
}
