package com.meltarix.portal.android.onlinestorage.documentsprovider

import android.database.ContentObserver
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

/** The cloud as a system documents provider: its root, a folder's documents and a file's content (J25). */
@RunWith(RobolectricTestRunner::class)
class CloudDocumentsProviderTest {
    @get:Rule
    val cloud = CloudServer()

    @Test
    fun listsTheAccountsFilesAndOpensOne() {
        cloud.answer("GET /restfs/resourceAlias/ROOT") {
            cloud.json(cloud.resource("resourceAlias/ROOT", "ROOT", "container", cloud.resource("resource/1", "notes.txt", "file", size = 5)))
        }
        cloud.answer("GET /restfs/resource/1") { cloud.json(cloud.resource("resource/1", "notes.txt", "file", size = 5)) }
        cloud.answer("GET /download/resource/1") { MockResponse().setBody(Buffer().writeUtf8("hello")) }
        val resolver = RuntimeEnvironment.getApplication().contentResolver
        val authority = RuntimeEnvironment.getApplication().packageName + ".clouddocuments"

        val root = resolver.query(DocumentsContract.buildRootsUri(authority), null, null as Bundle?, null)!!.use {
            it.moveToFirst()
            assertEquals("ann@example.com", it.getString(it.getColumnIndexOrThrow(Root.COLUMN_SUMMARY)))
            it.getString(it.getColumnIndexOrThrow(Root.COLUMN_DOCUMENT_ID))
        }
        val children = DocumentsContract.buildChildDocumentsUri(authority, root)
        val changed = AtomicBoolean()
        resolver.registerContentObserver(children, false, object : ContentObserver(null) {
            override fun onChange(selfChange: Boolean) = changed.set(true)
        })
        resolver.query(children, null, null as Bundle?, null)!!.close()
        cloud.until { changed.get() }
        val documentId = resolver.query(children, null, null as Bundle?, null)!!.use {
            assertEquals(1, it.count)
            it.moveToFirst()
            assertEquals("notes.txt", it.getString(it.getColumnIndexOrThrow(Document.COLUMN_DISPLAY_NAME)))
            it.getString(it.getColumnIndexOrThrow(Document.COLUMN_DOCUMENT_ID))
        }

        // Read through the descriptor: closing one needs java.io opened to Robolectric on this JVM.
        val file = resolver.openFileDescriptor(DocumentsContract.buildDocumentUri(authority, documentId), "r")!!
        val content = FileInputStream(file.fileDescriptor).readBytes().decodeToString()
        assertEquals("hello", content)
    }
}
