/*
 * Runs tagged CancellableRunnable tasks one at a time on the wrapped ExecutorService, keeping
 * waiting tasks in a queue and the running one in active. execute(tag, runnable) wraps each task
 * so that, when it finishes or throws, scheduleNext polls and submits the next one. cancelByTag
 * drops queued tasks with that tag and asks a running one to stop.
 */
package com.meltarix.portal.android.onlinestorage.transfer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.meltarix.portal.android.lib.string.StringUtils;

import java.util.Iterator;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;

import timber.log.Timber;

public final class CancellableExecutor implements Executor {

    public final ExecutorService executor;

    /**
     * Unbounded queue of waiting tasks paired with their tags; several tasks may share a tag.
     */
    public final LinkedBlockingQueue<Pair<String, CancellableRunnable>> tasks = new LinkedBlockingQueue<>();

    @Nullable
    public Pair<String, CancellableRunnable> active;

    public CancellableExecutor(ExecutorService executor) {
        this.executor = executor;
    }

    @Override
    public void execute(@NonNull Runnable command) {
        // Untagged Runnables are rejected; callers must use execute(tag, runnable).
        throw new UnsupportedOperationException("not supported");
    }

    public synchronized void cancelByTag(String tag) {
        Iterator<Pair<String, CancellableRunnable>> it = tasks.iterator();
        while (it.hasNext()) {
            Pair<String, CancellableRunnable> p = it.next();
            if (StringUtils.areEqual(p.first, tag)) {
                it.remove();
            }
        }
        // A running task is only told to cancel through its flag and keeps running until it checks
        // that flag; its finally block still starts the next task. Here tag must be non-null,
        // since equals is called on it.
        if (active != null && tag.equals(active.first)) {
            active.second.cancel();
        }
    }

    public synchronized void execute(final String tag, final CancellableRunnable runnable) {
        CancellableRunnable task = new CancellableRunnable() {
            @Override
            public void cancel() {
                runnable.cancel();
            }

            @Override
            public void run() {
                try {
                    runnable.run();
                } finally {
                    // Runs even if the task throws, so one failing task does not stall the queue.
                    // For example, with A running and B queued, the end of A polls B and submits
                    // it.
                    scheduleNext();
                }
            }
        };
        // With no capacity given, offer fails only once Integer.MAX_VALUE tasks are waiting.
        if (!tasks.offer(new Pair<>(tag, task))) {
            Timber.w("failed inserting task: %s", tag);
        }

        // Starts the chain only when idle; otherwise the running task's finally block picks this
        // task up later.
        if (active == null) {
            scheduleNext();
        }
    }

    public synchronized void scheduleNext() {
        active = tasks.poll();
        if (active != null) {
            executor.submit(active.second);
        }
    }
}
