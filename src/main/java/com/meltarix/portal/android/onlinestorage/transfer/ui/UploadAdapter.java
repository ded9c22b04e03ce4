/*
 * Backs the upload queue list by inflating the shared transfer item layout into
 * UploadQueueViewHolder instances. It overrides cursor swapping so each incoming cursor is wrapped
 * in its own CursorWrapper, whose peek turns the wrapper into an UploadQueueRow.
 */
package com.meltarix.portal.android.onlinestorage.transfer.ui;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meltarix.portal.android.lib.cursorutil.IterableCursorWrapper;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.transfer.model.UploadQueueRow;

public final class UploadAdapter extends TransferAdapter<UploadQueueRow> {

    public final UploadQueueFragment.UploadQueueViewHolderCreator viewHolderCreator;
    public final LayoutInflater layoutInflater;

    public UploadAdapter(final Context context, final UploadQueueFragment.UploadQueueViewHolderCreator viewHolderCreator) {
        this.viewHolderCreator = viewHolderCreator;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public final TransferViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself.
        View view = layoutInflater.inflate(R.layout.cloud_transfer_item, parent, false);
        // the creator's enclosing fragment handles the delete clicks
        return new UploadQueueViewHolder(view, viewHolderCreator.getFragment());
    }

    @Override
    public final Cursor swapCursor(final Cursor cursor) {
        return swapCursor(new CursorWrapper(cursor));
    }

    public static final class CursorWrapper extends IterableCursorWrapper<UploadQueueRow> {

        public CursorWrapper(final Cursor cursor) {
            super(cursor);
        }

        @Override
        public final UploadQueueRow peek() {
            return new UploadQueueRow(this);
        }
    }
}
