/*
 * Checks the cloud as a system documents provider, queried through the content resolver as another
 * app would query it. The roots query gives the account's root, with the login name as its
 * summary. Listings of the root and of a subfolder come back under RestFS's names. Opening a
 * file's descriptor returns the bytes served at its download URI. A folder's first query returns
 * stored data, so each listing registers an observer, queries once, waits for the change notice
 * and then queries again.
 */
package com.meltarix.portal.android.onlinestorage.documentsprovider

import android.database.ContentObserver
import android.net.Uri
import android.os.Bundle
import android.provider.DocumentsContract
import android.provider.DocumentsContract.Document
import android.provider.DocumentsContract.Root
import com.meltarix.portal.android.onlinestorage.CloudServer
import java.io.FileInputStream
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.mockwebserver.MockResponse
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The cloud as a system documents provider: its root, a subfolder's documents and a file's content (J25). */
@RunWith(RobolectricTestRunner::class)
class CloudDocumentsProviderTest {
    @get:Rule
    val cloud = CloudServer()

    @Test
    fun listsTheAccountsFilesAndOpensOne() {
        cloud.answer("GET /restfs/resourceAlias/ROOT") {
            // RestFS types its aliases aliascontainer: the store's purge keeps them, though no folder holds them.
            cloud.json(
                cloud.resource(
                    "resourceAlias/ROOT", "ROOT", "aliascontainer",
                    cloud.resource("resource/1", "notes.txt", "file", size = 5) + "," + cloud.resource("resource/2", "Contracts", "container")
                )
            )
        }
        cloud.answer("GET /restfs/resource/2") {
            cloud.json(cloud.resource("resource/2", "Contracts", "container", cloud.resource("resource/3", "phone.pdf", "file", size = 7)))
        }
        cloud.answer("GET /restfs/resource/1") { cloud.json(cloud.resource("resource/1", "notes.txt", "file", size = 5)) }
        // /download/resource/1 is the downloadURI that CloudServer.resource puts in the file's
        // ui:meta, so hello is what opening the document is expected to read.
        cloud.answer("GET /download/resource/1") { MockResponse().setBody(Buffer().writeUtf8("hello")) }
        val resolver = RuntimeEnvironment.getApplication().contentResolver
        // The roots, children and document URIs below are all built from this authority.
        val authority = RuntimeEnvironment.getApplication().packageName + ".clouddocuments"

        // Only the first root row is read. Its document id is where the child listings start.
        val root = resolver.query(DocumentsContract.buildRootsUri(authority), null, null as Bundle?, null)!!.use {
            it.moveToFirst()
            assertEquals("ann@example.com", it.getString(it.getColumnIndexOrThrow(Root.COLUMN_SUMMARY)))
            it.getString(it.getColumnIndexOrThrow(Root.COLUMN_DOCUMENT_ID))
        }
        // A folder's first listing is the stored one; the provider notifies once RestFS's is stored.
        fun listed(children: Uri): Map<String, String> {
            // Uses an atomic flag because an observer with no handler is called on the thread that
            // notifies, while until reads the flag on the test thread.
            val changed = AtomicBoolean()
            resolver.registerContentObserver(children, false, object : ContentObserver(null) {
                override fun onChange(selfChange: Boolean) = changed.set(true)
            })
            // These rows are discarded. The second query, made after the notice, reads RestFS's
            // listing.
            resolver.query(children, null, null as Bundle?, null)!!.close()
            cloud.until { changed.get() }
            return resolver.query(children, null, null as Bundle?, null)!!.use {
                // Walks the cursor row by row and maps each display name to its document id. If
                // two rows share a name, only the last id is kept.
                generateSequence { if (it.moveToNext()) it else null }.associate { row ->
                    row.getString(row.getColumnIndexOrThrow(Document.COLUMN_DISPLAY_NAME)) to row.getString(row.getColumnIndexOrThrow(Document.COLUMN_DOCUMENT_ID))
                }
            }
        }
        val rootDocuments = listed(DocumentsContract.buildChildDocumentsUri(authority, root))
        assertEquals(setOf("notes.txt", "Contracts"), rootDocuments.keys)
        // The subfolder is listed by the id the root listing gave Contracts. Only resource/2's
        // answer holds phone.pdf, so the provider must resolve that id to it.
        assertEquals(setOf("phone.pdf"), listed(DocumentsContract.buildChildDocumentsUri(authority, rootDocuments["Contracts"])).keys)
        val documentId = rootDocuments.getValue("notes.txt")

        // Read through the descriptor: closing one needs java.io opened to Robolectric on this JVM.
        val file = resolver.openFileDescriptor(DocumentsContract.buildDocumentUri(authority, documentId), "r")!!
        // Reads the descriptor's stream to its end.
        val content = FileInputStream(file.fileDescriptor).readBytes().decodeToString()
        assertEquals("hello", content)
    }
}
