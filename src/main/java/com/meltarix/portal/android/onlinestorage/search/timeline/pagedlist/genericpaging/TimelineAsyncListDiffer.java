package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging;

import android.content.Context;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Helper for computing the difference between two lists via DiffUtil on a background thread. If the time for the
 * diffing exceeds a certain threshold, the new list is applied as provided without an actual diff.
 *
 * @param <T> type of the list items
 */
public final class TimelineAsyncListDiffer<T> {
    public final AdapterListUpdateCallback mUpdateCallback;
    public final AsyncDifferConfig<T> mConfig;
    public final Executor mMainThreadExecutor;

    public final PagedAdapter.PagedItemAdapterDiffCompletedCallback diffCompletedCallback;

    /**
     * Maximum time in milliseconds a diff may take before the new list is applied without diffing.
     */
    public final short maxTimeForDiffingMillis = 1500;

    public final CurrentTime mCurrentTime;

    // Max generation of currently scheduled runnable
    public int mMaxScheduledGeneration;

    /**
     * Null until a first list is applied. mReadOnlyList, by contrast, starts as an empty list.
     */
    public List<T> mList;

    @NonNull
    public List<T> mReadOnlyList = Collections.emptyList();

    /**
     * @param adapter              Adapter that will receive update signals.
     * @param diffCallback         DiffUtil.ItemCallback for computing difference between two items.
     * @param diffCompletedCallback callable to be performed when diffing is completed.
     * @param context              Context whose main executor receives the results.
     */
    public TimelineAsyncListDiffer(
            @NonNull RecyclerView.Adapter adapter,
            @NonNull DiffUtil.ItemCallback<T> diffCallback,
            @NonNull PagedAdapter.PagedItemAdapterDiffCompletedCallback diffCompletedCallback,
            @NonNull Context context
    ) {
        // Turns DiffUtil insert, remove, move and change results into the adapter's notify calls.
        mUpdateCallback = new AdapterListUpdateCallback(adapter);

        // TimelineAsyncListDifferRunnable reads the item callback from this config for every
        // comparison.
        final AsyncDifferConfig<T> config = new AsyncDifferConfig.Builder<>(diffCallback).build();

        mConfig = config;
        // Context.getMainExecutor needs API 28. Diff results are posted through it, so list fields
        // and the adapter change only on the main thread.
        mMainThreadExecutor = context.getMainExecutor();

        this.diffCompletedCallback = diffCompletedCallback;

        this.mCurrentTime = new CurrentTime();
    }

    /**
     * The list the adapter shows now, read-only; empty before the first list is applied.
     */
    @NonNull
    public List<T> getCurrentList() {
        return mReadOnlyList;
    }

    /**
     * Diffs newList against the current list on the config's background executor, and
     * TimelineAsyncListDifferRunnable applies the result on the main thread. Each call raises the
     * generation, so a diff still running for an older list is dropped. Without an old or a new
     * list there is nothing to diff: the list is set at once. Every path ends in
     * diffCompletedCallback, except a diff overtaken by a newer list.
     */
    public void submitList(@Nullable final List<T> newList) {
        final int runGeneration = ++mMaxScheduledGeneration;
        if (newList == mList) {
            diffCompletedCallback.onDiffCompleted();
            return;
        }
        if (newList == null) {
            final int countRemoved = mList.size();
            mList = null;
            mReadOnlyList = Collections.emptyList();
            mUpdateCallback.onRemoved(0, countRemoved);
            diffCompletedCallback.onDiffCompleted();
            return;
        }
        if (mList == null) {
            mList = newList;
            mReadOnlyList = Collections.unmodifiableList(newList);
            mUpdateCallback.onInserted(0, newList.size());
            diffCompletedCallback.onDiffCompleted();
            return;
        }
        // The runnable measures its time limit against uptime, so the start time is uptime too.
        mConfig.getBackgroundThreadExecutor().execute(new TimelineAsyncListDifferRunnable<>(
                this, mList, newList, SystemClock.uptimeMillis(), runGeneration));
    }

    // Not usable; always fails
    public TimelineAsyncListDiffer() {
        throw null;
    }

    /**
     * Thrown from inside a DiffUtil comparison to abort a diff past maxTimeForDiffingMillis. It is
     * unchecked so it can pass through DiffUtil.Callback methods.
     */
    public static class ExecutionTimeoutException extends RuntimeException {
    }
}
