package com.meltarix.portal.android.lib.recyclerviewadapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meltarix.portal.android.lib.cursorutil.IterableCursorWrapper;
import com.meltarix.portal.android.onlinestorage.transfer.ui.TransferAdapter;
import com.meltarix.portal.android.onlinestorage.transfer.ui.TransferViewHolder;

/**
 * Adapter over an IterableCursorWrapper. Rows are read as entities of type K, and the "_id" column
 * supplies item ids.
 */
public abstract class IterableCursorRecyclerViewAdapter <T extends RecyclerView.ViewHolder, K> extends RecyclerView.Adapter<T> {

    public final boolean mUseWithLoader;
    public IterableCursorWrapper mCursor;
    public boolean mDataValid;
    public int mRowIdColumn;

    public IterableCursorRecyclerViewAdapter() {
        mCursor = null;
        mDataValid = false;
        mRowIdColumn = -1;
        mUseWithLoader = true;
    }

    @Override
    public int getItemCount() {
        if (mDataValid && mCursor != null) {
            return mCursor.getCount();
        } else {
            return 0;
        }
    }

    @Override
    public long getItemId(final int position) {
        // Returns 0 when there is no usable cursor or the position cannot be reached.
        if (mDataValid && mCursor != null && mCursor.moveToPosition(position)) {
            return mCursor.getLong(mRowIdColumn);
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final T holder, final int position) {
        if (!mDataValid) {
            throw new IllegalStateException("this should only be called when the cursor is valid");
        }
        // The cursor is moved first so that the entity read below belongs to this position.
        if (!mCursor.moveToPosition(position)) {
            throw new IllegalStateException("couldn't move cursor to position " + position);
        }

        K entity = (K) mCursor.peek();
        // This cast succeeds only when the concrete subclass is TransferAdapter, and the holder
        // must be a TransferViewHolder.
        TransferAdapter adapter = (TransferAdapter) this;
        ((TransferViewHolder) holder).update(entity, adapter.progressCache);
    }

    /**
     * Swap in a new IterableCursorWrapper object, returning the old cursor object.
     * The old cursor is not closed.
     *
     * @param newCursor
     *            The new cursor to be used.
     * @return Returns the previously set cursor, or null if there was not one.
     *         If the given new cursor is the same instance as the previously set
     *         cursor, null is also returned.
     */
    public IterableCursorWrapper swapCursor(IterableCursorWrapper newCursor) {
        if (newCursor == mCursor) {
            return null;
        }
        IterableCursorWrapper oldCursor = mCursor;
        mCursor = newCursor;
        if (newCursor != null) {
            // This throws if the new cursor lacks an "_id" column, after mCursor has already been
            // replaced.
            mRowIdColumn = newCursor.getColumnIndexOrThrow("_id");
            mDataValid = true;
        } else {
            mRowIdColumn = -1;
            mDataValid = false;
        }
        notifyDataSetChanged();
        return oldCursor;
    }

}
