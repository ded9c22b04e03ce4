/*
 * Runs a key store query on a background thread and keeps the last cursor. A content observer on
 * KEYS_CHANGED_URI reloads it, each delivered cursor closes the previous one, and a reset closes
 * the cursor still held.
 */
package com.meltarix.android.pgp.db

import android.content.Context
import android.database.Cursor

import androidx.loader.content.AsyncTaskLoader

/**
 * Loads a cursor of the key store off the main thread and reloads it whenever the key store
 * changes (see [KeysDatabaseHelper.KEYS_CHANGED_URI]).
 */
class KeysCursorLoader(context: Context, private val query: () -> Cursor) : AsyncTaskLoader<Cursor>(context) {

    private val observer = ForceLoadContentObserver()
    private var cursor: Cursor? = null

    override fun loadInBackground(): Cursor {
        val result = query()
        // Reading the count makes the query run here, off the main thread, instead of on first
        // access in the UI.
        result.count
        result.setNotificationUri(context.contentResolver, KeysDatabaseHelper.KEYS_CHANGED_URI)
        // ForceLoadContentObserver reloads when the loader is started and otherwise marks the
        // content as changed.
        result.registerContentObserver(observer)
        return result
    }

    override fun deliverResult(data: Cursor?) {
        if (isReset) {
            data?.close()
            return
        }
        val old = cursor
        cursor = data
        if (isStarted) {
            super.deliverResult(data)
        }
        // The old cursor is closed only after the new one is delivered, so the UI never holds a
        // closed cursor.
        if (old != null && old !== data && !old.isClosed) {
            old.close()
        }
    }

    override fun onStartLoading() {
        cursor?.let { deliverResult(it) }
        // takeContentChanged picks up changes that arrived while the loader was stopped.
        if (takeContentChanged() || cursor == null) {
            forceLoad()
        }
    }

    override fun onStopLoading() {
        cancelLoad()
    }

    override fun onCanceled(data: Cursor?) {
        if (data != null && !data.isClosed) {
            data.close()
        }
    }

    override fun onReset() {
        onStopLoading()
        cursor?.takeIf { !it.isClosed }?.close()
        cursor = null
    }
}
