/*
 * Base adapter for the transfer queues that holds a String-to-Integer progress cache and, by
 * default, wraps raw cursors in DownloadAdapter's CursorWrapper before swapping.
 */
package com.meltarix.portal.android.onlinestorage.transfer.ui;

import android.database.Cursor;
import android.util.LruCache;

import com.meltarix.portal.android.lib.recyclerviewadapter.IterableCursorRecyclerViewAdapter;

public abstract class TransferAdapter<K> extends IterableCursorRecyclerViewAdapter<TransferViewHolder, K> {
    public LruCache<String, Integer> progressCache;

    public Cursor swapCursor(final Cursor cursor) {
        return swapCursor(new DownloadAdapter.CursorWrapper(cursor));
    }
}
