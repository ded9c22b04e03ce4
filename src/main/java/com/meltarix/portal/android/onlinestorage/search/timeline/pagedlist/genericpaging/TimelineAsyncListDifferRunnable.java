package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging;

import android.os.SystemClock;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Computes a diff off the main thread, then applies the new list on the main executor. A result
 * whose generation is no longer the latest is dropped.
 */
public final class TimelineAsyncListDifferRunnable<T> implements Runnable {
    public final TimelineAsyncListDiffer<T> differ;
    public final List<T> oldList;
    public final List<T> newList;

    /**
     * Uptime in milliseconds when the diff was started
     */
    public final long diffStartTime;

    /**
     * Generation this diff was scheduled for, compared with
     * {@link TimelineAsyncListDiffer#mMaxScheduledGeneration}
     */
    public final int generation;

    public TimelineAsyncListDifferRunnable(TimelineAsyncListDiffer<T> differ, List<T> oldList, List<T> newList,
            long diffStartTime, int generation) {
        this.differ = differ;
        this.oldList = oldList;
        this.newList = newList;
        this.diffStartTime = diffStartTime;
        this.generation = generation;
    }

    @Override
    public void run() {
        // Locals captured by the callback and lambdas below.
        final List<T> localOldList = oldList;
        final List<T> localNewList = newList;
        final long localDiffStartTime = diffStartTime;
        final int runGeneration = generation;
        final TimelineAsyncListDiffer<T> localDiffer = differ;
        final Executor mMainThreadExecutor = localDiffer.mMainThreadExecutor;

        // Calculate the diff or interrupt it, if necessary by time
        DiffUtil.DiffResult result;
        try {
            // detectMoves is true, so DiffUtil also searches for moved items, which adds work
            // counted against the time limit.
            result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    return localOldList.size();
                }

                @Override
                public int getNewListSize() {
                    return localNewList.size();
                }

                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    // Example: start 10000, limit 1500. At uptime 11500, 11500 - 1500 = 10000 >=
                    // 10000, so the diff aborts; at 11499 it continues. Time is only checked here,
                    // once per item comparison.
                    long nowMillis = SystemClock.uptimeMillis();
                    long elapsedTime = nowMillis - localDiffer.maxTimeForDiffingMillis;
                    if (elapsedTime >= localDiffStartTime) {
                        throw new TimelineAsyncListDiffer.ExecutionTimeoutException();
                    }

                    final T oldItem = localOldList.get(oldItemPosition);
                    final T newItem = localNewList.get(newItemPosition);
                    if (oldItem != null && newItem != null) {
                        return localDiffer.mConfig.getDiffCallback().areItemsTheSame(oldItem, newItem);
                    }
                    // Null matches only null. A null and a non-null item are different items.
                    return oldItem == null && newItem == null;
                }

                @SuppressWarnings("SimplifiableIfStatement")
                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    final T oldItem = localOldList.get(oldItemPosition);
                    final T newItem = localNewList.get(newItemPosition);
                    if (oldItem != null && newItem != null) {
                        return localDiffer.mConfig.getDiffCallback().areContentsTheSame(oldItem, newItem);
                    }
                    if (oldItem == null && newItem == null) {
                        return true;
                    }
                    // There is an implementation bug if we reach this point. Per contract:
                    // {@link areItemsTheSame} should be `true` if {@link areContentsTheSame}
                    throw new AssertionError();
                }

                @Nullable
                @Override
                public Object getChangePayload(int oldItemPosition, int newItemPosition) {
                    final T oldItem = localOldList.get(oldItemPosition);
                    final T newItem = localNewList.get(newItemPosition);
                    if (oldItem != null && newItem != null) {
                        return ((DiffUtil.ItemCallback) localDiffer.mConfig.getDiffCallback())
                                .getChangePayload(oldItem, newItem);
                    }
                    // There is an implementation bug if we reach this point. Per contract:
                    // {@link areItemsTheSame} should be `true` if {@link getChangePayload} is called
                    throw new AssertionError();
                }
            }, true);
        } catch (TimelineAsyncListDiffer.ExecutionTimeoutException ete) {
            // DiffUtils did not finish on time. Fallback: Replace whole list
            mMainThreadExecutor.execute(() -> {
                // A newer list was scheduled after this diff began, so this result is dropped.
                if (localDiffer.mMaxScheduledGeneration != runGeneration) {
                    return;
                }
                // Fallback: take the new list whole and report the shared positions as changed with
                // the payload "Selection-Changed", plus the size difference as inserts or removes.
                // For 20 old and 30 new items that is onChanged(0, 20) and onInserted(20, 10).
                localDiffer.mList = localNewList;
                localDiffer.mReadOnlyList = Collections.unmodifiableList(localNewList);
                final int oldSize = localOldList.size();
                final int newSize = localNewList.size();
                localDiffer.mUpdateCallback.onChanged(0, Math.min(oldSize, newSize), "Selection-Changed");
                if (newSize > oldSize) {
                    localDiffer.mUpdateCallback.onInserted(oldSize, newSize - oldSize);
                } else if (oldSize > newSize) {
                    localDiffer.mUpdateCallback.onRemoved(newSize, oldSize - newSize);
                }

                // Runs after the adapter has been notified, as in the normal path.
                localDiffer.diffCompletedCallback.onDiffCompleted();
            });
            return;
        }

        mMainThreadExecutor.execute(() -> {
            // A newer list was scheduled after this diff began. Applying this result would
            // overwrite it, so it is dropped and diffCompletedCallback is not called.
            if (localDiffer.mMaxScheduledGeneration == runGeneration) {
                //noinspection unchecked
                localDiffer.mList = (List) localNewList;
                //noinspection unchecked
                localDiffer.mReadOnlyList = Collections.unmodifiableList((List) localNewList);
                // Fields are set before dispatching, so adapter callbacks triggered here already
                // see the new list.
                result.dispatchUpdatesTo(localDiffer.mUpdateCallback);
                localDiffer.diffCompletedCallback.onDiffCompleted();
            }
        });
    }
}
