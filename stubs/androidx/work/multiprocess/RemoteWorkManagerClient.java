// Stand-in for androidx.work:work-multiprocess (not served): the RemoteWorkManager that
// WorkManagerImpl loads by name. The app runs in one process here, so each call is handed on to
// the in-process WorkManager; progress and foreground updates from another process are not offered.
package androidx.work.multiprocess;

import android.content.Context;

import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.ForegroundInfo;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Operation;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkContinuation;
import androidx.work.WorkInfo;
import androidx.work.WorkQuery;
import androidx.work.WorkRequest;
import androidx.work.impl.WorkManagerImpl;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class RemoteWorkManagerClient extends RemoteWorkManager {
    private final WorkManagerImpl workManager;

    /**
     * The context is ignored and no service is bound here. The library's client uses the context
     * to bind to the remote WorkManager service and sends each call there.
     */
    public RemoteWorkManagerClient(Context context, WorkManagerImpl workManager) {
        this.workManager = workManager;
    }

    static ListenableFuture<Void> done(Operation operation) {
        return Futures.transform(operation.getResult(), state -> null, MoreExecutors.directExecutor());
    }

    @Override
    public ListenableFuture<Void> enqueue(WorkRequest request) {
        return done(workManager.enqueue(request));
    }

    @Override
    public ListenableFuture<Void> enqueue(List<WorkRequest> requests) {
        return done(workManager.enqueue(requests));
    }

    @Override
    public ListenableFuture<Void> enqueueUniqueWork(String name, ExistingWorkPolicy policy, List<OneTimeWorkRequest> requests) {
        return done(workManager.enqueueUniqueWork(name, policy, requests));
    }

    @Override
    public ListenableFuture<Void> enqueueUniquePeriodicWork(String name, ExistingPeriodicWorkPolicy policy, PeriodicWorkRequest request) {
        return done(workManager.enqueueUniquePeriodicWork(name, policy, request));
    }

    @Override
    public RemoteWorkContinuation beginWith(List<OneTimeWorkRequest> requests) {
        return new Continuation(workManager.beginWith(requests));
    }

    @Override
    public RemoteWorkContinuation beginUniqueWork(String name, ExistingWorkPolicy policy, List<OneTimeWorkRequest> requests) {
        return new Continuation(workManager.beginUniqueWork(name, policy, requests));
    }

    @Override
    public ListenableFuture<Void> enqueue(WorkContinuation continuation) {
        return done(continuation.enqueue());
    }

    @Override
    public ListenableFuture<Void> cancelWorkById(UUID id) {
        return done(workManager.cancelWorkById(id));
    }

    @Override
    public ListenableFuture<Void> cancelAllWorkByTag(String tag) {
        return done(workManager.cancelAllWorkByTag(tag));
    }

    @Override
    public ListenableFuture<Void> cancelUniqueWork(String name) {
        return done(workManager.cancelUniqueWork(name));
    }

    @Override
    public ListenableFuture<Void> cancelAllWork() {
        return done(workManager.cancelAllWork());
    }

    @Override
    public ListenableFuture<List<WorkInfo>> getWorkInfos(WorkQuery query) {
        return workManager.getWorkInfos(query);
    }

    @Override
    public ListenableFuture<Void> setProgress(UUID id, Data data) {
        return Futures.immediateFailedFuture(new UnsupportedOperationException("progress from another process"));
    }

    @Override
    public ListenableFuture<Void> setForegroundAsync(String id, ForegroundInfo foregroundInfo) {
        return Futures.immediateFailedFuture(new UnsupportedOperationException("foreground from another process"));
    }

    private static final class Continuation extends RemoteWorkContinuation {
        private final WorkContinuation continuation;

        Continuation(WorkContinuation continuation) {
            this.continuation = continuation;
        }

        @Override
        public RemoteWorkContinuation then(List<OneTimeWorkRequest> requests) {
            return new Continuation(continuation.then(requests));
        }

        @Override
        public ListenableFuture<Void> enqueue() {
            return done(continuation.enqueue());
        }

        @Override
        protected RemoteWorkContinuation combineInternal(List<RemoteWorkContinuation> continuations) {
            List<WorkContinuation> all = new ArrayList<>();
            for (RemoteWorkContinuation each : continuations) {
                all.add(((Continuation) each).continuation);
            }
            return new Continuation(WorkContinuation.combine(all));
        }
    }
}
