/*
 * A caller passes a request and its type to runIfNotRunning, which marks that type's queue busy,
 * reports, and runs the request with a Callback tied to a RequestWrapper. The request's first
 * recordSuccess or recordFailure reaches recordResult, which frees the queue and keeps the error.
 * On failure it also keeps the wrapper, then it reports again. retryAllFailed takes those kept
 * wrappers and posts each back through runIfNotRunning on the retry executor. All queue state is
 * read and written under mLock, while listeners are called outside it with a StatusReport built
 * from fresh arrays.
 */
package com.meltarix.portal.android.mail.trackandtrace.paging;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs at most one paging request of each {@link RequestType} at a time, keeps the failed one of
 * each type for {@link #retryAllFailed()}, and tells its listeners the state of all types after
 * every change. Retries run on the executor given to the constructor.
 */
public class PagingRequestHelper {

    /**
     * Guards every RequestQueue field. It is held only to change state and copy it into a report,
     * never while a request or listener runs.
     */
    final Object mLock = new Object();
    final Executor mRetryService;
    /**
     * One queue per RequestType, indexed by ordinal: INITIAL is slot 0, BEFORE slot 1, AFTER slot
     * 2.
     */
    final RequestQueue[] mRequestQueues;
    /**
     * Copy-on-write, so a listener may add or remove listeners during dispatch while the loop
     * keeps iterating the snapshot it started with.
     */
    private final CopyOnWriteArrayList<Listener> mListeners = new CopyOnWriteArrayList<>();

    public PagingRequestHelper(Executor retryService) {
        mRetryService = retryService;
        mRequestQueues = new RequestQueue[RequestType.values().length];
        for (int index = 0; index < mRequestQueues.length; index++) {
            mRequestQueues[index] = new RequestQueue();
        }
    }

    public boolean addListener(Listener listener) {
        return mListeners.add(listener);
    }

    public boolean removeListener(Listener listener) {
        return mListeners.remove(listener);
    }

    /**
     * Runs the request on the calling thread unless one of the same type is still running.
     *
     * @return true if the request was started
     */
    public boolean runIfNotRunning(RequestType type, Request request) {
        StatusReport report;
        synchronized (mLock) {
            RequestQueue queue = mRequestQueues[type.ordinal()];
            // The type stays busy until its Callback reports, so a request that never calls back
            // blocks every later request of that type.
            if (queue.mRunning != null) {
                return false;
            }
            queue.mRunning = request;
            queue.mStatus = Status.RUNNING;
            // Starting a new run drops the type's earlier failure, so a report sent while it runs
            // shows no error for it.
            queue.mFailed = null;
            queue.mLastError = null;
            report = prepareStatusReport();
        }
        // Listeners hear RUNNING before the request starts. This happens outside the lock, so they
        // may call back into the helper.
        dispatchReport(report);
        new RequestWrapper(request, this, type).run();
        return true;
    }

    /**
     * Starts every failed request again on the retry executor.
     *
     * @return true if at least one request was retried
     */
    public boolean retryAllFailed() {
        RequestWrapper[] failed = new RequestWrapper[mRequestQueues.length];
        synchronized (mLock) {
            for (int index = 0; index < mRequestQueues.length; index++) {
                // Each failed wrapper is taken and cleared under the lock, so two concurrent calls
                // never retry the same one.
                failed[index] = mRequestQueues[index].mFailed;
                mRequestQueues[index].mFailed = null;
            }
        }
        boolean retried = false;
        for (RequestWrapper wrapper : failed) {
            if (wrapper != null) {
                wrapper.retry(mRetryService);
                retried = true;
            }
        }
        return retried;
    }

    void recordResult(RequestWrapper wrapper, Throwable error) {
        StatusReport report;
        synchronized (mLock) {
            RequestQueue queue = mRequestQueues[wrapper.mType.ordinal()];
            queue.mRunning = null;
            queue.mLastError = error;
            queue.mStatus = error == null ? Status.SUCCESS : Status.FAILED;
            // Only a failure keeps the wrapper; a success clears any pending retry for this type.
            queue.mFailed = error == null ? null : wrapper;
            report = prepareStatusReport();
        }
        dispatchReport(report);
    }

    private StatusReport prepareStatusReport() {
        Status[] status = new Status[mRequestQueues.length];
        Throwable[] errors = new Throwable[mRequestQueues.length];
        for (int index = 0; index < mRequestQueues.length; index++) {
            status[index] = mRequestQueues[index].mStatus;
            errors[index] = mRequestQueues[index].mLastError;
        }
        return new StatusReport(status, errors);
    }

    private void dispatchReport(StatusReport report) {
        for (Listener listener : mListeners) {
            listener.onStatusChange(report);
        }
    }

    public enum RequestType {
        INITIAL,
        BEFORE,
        AFTER
    }

    public interface Listener {
        void onStatusChange(StatusReport report);
    }

    public interface Request {
        void run(Callback callback);

        /** Hands the result of one run back to the helper; only the first call counts. */
        final class Callback {
            /**
             * compareAndSet lets exactly one of several racing calls through, from any thread.
             */
            private final AtomicBoolean mCalled = new AtomicBoolean();
            private final RequestWrapper mWrapper;
            private final PagingRequestHelper mHelper;

            Callback(RequestWrapper wrapper, PagingRequestHelper helper) {
                mWrapper = wrapper;
                mHelper = helper;
            }

            public void recordSuccess() {
                if (mCalled.compareAndSet(false, true)) {
                    mHelper.recordResult(mWrapper, null);
                }
            }

            public void recordFailure(Throwable throwable) {
                if (mCalled.compareAndSet(false, true)) {
                    mHelper.recordResult(mWrapper, throwable);
                }
            }
        }
    }

    static final class RequestWrapper implements Runnable {
        final Request mRequest;
        final PagingRequestHelper mHelper;
        final RequestType mType;

        RequestWrapper(Request request, PagingRequestHelper helper, RequestType type) {
            mRequest = request;
            mHelper = helper;
            mType = type;
        }

        @Override
        public void run() {
            // Each run gets a new Callback, so a retried request has its own once-only guard.
            mRequest.run(new Request.Callback(this, mHelper));
        }

        void retry(Executor service) {
            // The retry goes through runIfNotRunning again, so it marks the type RUNNING and
            // clears its error just like a first run.
            service.execute(() -> mHelper.runIfNotRunning(mType, mRequest));
        }
    }

    static final class RequestQueue {
        Request mRunning;
        RequestWrapper mFailed;
        Throwable mLastError;
        /**
         * A fresh queue reports SUCCESS with no error, so hasRunning and hasError are both false
         * before any request.
         */
        Status mStatus = Status.SUCCESS;
    }
}
