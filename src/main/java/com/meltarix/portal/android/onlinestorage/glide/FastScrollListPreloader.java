/*
 * Preloads images through Glide for the items just past the visible part of a scrolling
 * AbsListView, in the direction of scrolling. onScroll measures how many items the first visible
 * position moved per millisecond and passes that speed, the edge of the visible area and the
 * direction to preload, which requests items only when the speed is under 0.5. preload keeps the
 * range it last requested in lastStart and lastEnd, so overlapping windows are not requested
 * twice, and asks the PreloadModelProvider for each position's models and request builders. Each
 * request goes into the next target of a fixed pool, taken from the head of the deque and put back
 * at the tail, and a change of direction clears the whole pool.
 */
package com.meltarix.portal.android.onlinestorage.glide;

import android.widget.AbsListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.ListPreloader;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.BaseTarget;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayDeque;
import java.util.List;

public final class FastScrollListPreloader<T> implements AbsListView.OnScrollListener {

    public final ListPreloader.PreloadModelProvider<T> preloadModelProvider;

    public final RequestManager requestManager;

    public final int maxPreload;

    public final PreloadTargetQueue preloadTargetQueue;

    /**
     * Direction of the last preload; when it flips, every pooled target is cleared before the next
     * window is requested.
     */
    public boolean isIncreasing = true;

    /**
     * Starts at -1 so the first onScroll, even at item 0, takes the forward branch.
     */
    public int lastFirstVisible = -1;

    /**
     * lastStart and lastEnd hold the half-open range [lastStart, lastEnd) that was last preloaded,
     * or both equal the position after a fast scroll.
     */
    public int lastStart;

    public int lastEnd;

    /**
     * Copied from each onScroll so that preload can clamp its window to the adapter's size.
     */
    public int totalItemCount;

    /**
     * Set at construction, so the first speed is measured from the moment the preloader was built.
     */
    public long lastScrollTime = System.currentTimeMillis();

    public FastScrollListPreloader(
            RequestManager requestManager,
            ListPreloader.PreloadModelProvider<T> preloadModelProvider,
            int maxPreload) {

        this.requestManager = requestManager;
        this.preloadModelProvider = preloadModelProvider;
        this.maxPreload = maxPreload;
        // The pool holds one target more than the window width.
        preloadTargetQueue = new PreloadTargetQueue(maxPreload + 1);
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        // no-op
    }

    @Override
    public final void onScroll(
            AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        float speed;
        long timeDiff;
        int itemDiff;
        this.totalItemCount = totalItemCount;
        // A forward scroll preloads from the first item past the visible area, and a backward
        // scroll preloads before firstVisibleItem; with no movement nothing is preloaded, but the
        // time is still updated.
        if (firstVisibleItem > lastFirstVisible) {
            itemDiff = Math.abs(lastFirstVisible - firstVisibleItem);
            timeDiff = System.currentTimeMillis() - lastScrollTime;
            // Speed is in items per millisecond, so 3 items in 20 ms gives 0.15; when timeDiff is
            // 0 the float division gives Infinity, which counts as fast.
            speed = itemDiff > 0 ? (float) itemDiff / timeDiff : 0;
            preload(speed, firstVisibleItem + visibleItemCount, true);
        } else if (firstVisibleItem < lastFirstVisible) {
            itemDiff = Math.abs(lastFirstVisible - firstVisibleItem);
            timeDiff = System.currentTimeMillis() - lastScrollTime;
            speed = itemDiff > 0 ? (float) itemDiff / timeDiff : 0;
            preload(speed, firstVisibleItem, false);
        }
        lastFirstVisible = firstVisibleItem;
        lastScrollTime = System.currentTimeMillis();
    }

    public final void preload(float speed, int position, boolean isIncreasing) {
        if (this.isIncreasing != isIncreasing) {
            this.isIncreasing = isIncreasing;
            // Running size times visits each target once and leaves the pool in its original
            // order.
            for (int i = 0; i < maxPreload + 1; i++) {
                // Rotate the target pool: take the head and put it back at the tail.
                final PreloadTarget next = (PreloadTarget) preloadTargetQueue.queue.poll();
                preloadTargetQueue.queue.offer(next);
                // Clearing a target cancels what it was loading for the old direction.
                requestManager.clear(next);
            }
        }

        // Only preload while scrolling slowly; on fast scrolls just remember the position.
        if (speed < 0.5) {
            int start;
            int end;
            final int increment = maxPreload;
            // With maxPreload 5, a forward scroll from position 20 gives maxPosition 25, and if
            // lastEnd is 22 only positions 22 to 24 are requested; a backward scroll from 10 gives
            // 5, and end is capped at lastStart.
            int maxPosition = position + (isIncreasing ? increment : -increment);
            if (position < maxPosition) {
                start = Math.max(lastEnd, position);
                end = maxPosition;
            } else {
                start = maxPosition;
                end = Math.min(lastStart, position);
            }
            // Both bounds are clamped to [0, totalItemCount]; if the last window already reaches
            // past this one, start is at or beyond end and no item loads.
            end = Math.min(totalItemCount, end);
            start = Math.min(totalItemCount, Math.max(0, start));

            if (position < maxPosition) {
                for (int i = start; i < end; i++) {
                    final List<T> preloadItems = preloadModelProvider.getPreloadItems(i);
                    preloadAdapterPosition(preloadItems, true);
                }
            } else {
                // Walks down from the item nearest the visible area.
                for (int i = end - 1; i >= start; i--) {
                    final List<T> preloadItems = preloadModelProvider.getPreloadItems(i);
                    preloadAdapterPosition(preloadItems, false);
                }
            }

            lastStart = start;
            lastEnd = end;
        } else {
            // A fast scroll requests nothing and collapses the range to the position, so the next
            // slow scroll starts a fresh window from there.
            lastEnd = position;
            lastStart = position;
        }
    }

    /**
     * Requests every non-null model of one position that has a request builder; when scrolling
     * back, the models are taken in reverse, last model first.
     */
    public final void preloadAdapterPosition(List<T> items, boolean isIncreasing) {
        int count = items.size();
        if (isIncreasing) {
            for (int i = 0; i < count; i++) {
                final T item = items.get(i);
                if (item == null) {
                    continue;
                }

                final RequestBuilder request = preloadModelProvider.getPreloadRequestBuilder(item);
                if (request == null) {
                    continue;
                }

                // Reuses the oldest target; Glide lets a target hold one request at a time, so
                // into() replaces that target's earlier load.
                final PreloadTarget target = (PreloadTarget) preloadTargetQueue.queue.poll();
                preloadTargetQueue.queue.offer(target);
                request.into(target);
            }
        } else {
            for (int i = count - 1; i >= 0; i--) {
                final T item = items.get(i);
                if (item == null) {
                    continue;
                }

                final RequestBuilder request = preloadModelProvider.getPreloadRequestBuilder(item);
                if (request == null) {
                    continue;
                }

                final PreloadTarget target = (PreloadTarget) preloadTargetQueue.queue.poll();
                preloadTargetQueue.queue.offer(target);
                request.into(target);
            }
        }
    }

    /**
     * A sink target: getSize reports the original size and onResourceReady drops the resource, so
     * the request matters only for its effect on Glide's caches.
     */
    public static final class PreloadTarget extends BaseTarget<Object> {

        @Override
        public final void onResourceReady(
                @NonNull Object resource, @Nullable Transition<? super Object> glideAnimation) {
            // do nothing
        }

        @Override
        public final void getSize(@NonNull SizeReadyCallback cb) {
            cb.onSizeReady(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
        }

        @Override
        public final void removeCallback(@NonNull SizeReadyCallback cb) { // do nothing
                 }
    }

    public static final class PreloadTargetQueue {
        /**
         * A raw deque of PreloadTarget, hence the casts on poll; it is filled once, and in this
         * code every poll is followed by an offer, so its size stays constant.
         */
        public final ArrayDeque queue;

        public PreloadTargetQueue(int size) {
            queue = new ArrayDeque(size);

            for (int i = 0; i < size; i++) {
                queue.offer(new PreloadTarget());
            }
        }
    }
}
