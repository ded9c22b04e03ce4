/*
 * Packs two no-argument functions into one Function0 class, selected by a byte id. Id 0 returns
 * the Preferences accounts as a list. Any other id resubmits the failed paging requests of a
 * track-and-trace repo. That retry path first empties every queue's failed slot while holding the
 * helper's lock, then hands the collected requests to the retry executor after releasing it.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceRepo;
import com.meltarix.portal.android.mail.trackandtrace.paging.GenericOrdersBoundaryCallback;
import com.meltarix.portal.android.mail.trackandtrace.paging.PagingRequestHelper;
import com.meltarix.portal.android.mail.trackandtrace.paging.PagingRequestHelper$RequestWrapper$$ExternalSyntheticLambda0;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class RemoteConfigsDaggerModuleLambda0 implements Function0<Object> {
    public final byte lambdaId;
    public final Object receiver;

    @Override
    public final Object invoke() {
        switch (this.lambdaId) {
            case 0:
                // Copies the accounts array into a List, so an empty array gives an empty list.
                return ArraysKt.toList(((Preferences) this.receiver).getAccounts());
            default:
                GenericOrdersBoundaryCallback boundaryCallback = ((TrackAndTraceRepo) this.receiver).boundaryCallback;
                // The repo's boundary callback must be assigned before this runs; otherwise
                // UninitializedPropertyAccessException is thrown.
                if (boundaryCallback == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("boundaryCallback");
                    throw null;
                }
                PagingRequestHelper helper = boundaryCallback.helper;
                // One slot per request type, indexed the same way as mRequestQueues. For example,
                // if there are three types, failed[2] holds whatever queues[2].mFailed held.
                int length = PagingRequestHelper.RequestType.values().length;
                PagingRequestHelper.RequestWrapper[] failed = new PagingRequestHelper.RequestWrapper[length];
                // take all failed requests out of the queues, then retry them outside the lock
                synchronized (helper.mLock) {
                    for (int index = 0; index < length; index++) {
                        PagingRequestHelper.RequestQueue[] queues = helper.mRequestQueues;
                        failed[index] = queues[index].mFailed;
                        // Clearing the slot while still holding the lock means a second pass
                        // through this code finds nothing left to resubmit for that queue.
                        queues[index].mFailed = null;
                    }
                }
                for (int index = 0; index < length; index++) {
                    PagingRequestHelper.RequestWrapper wrapper = failed[index];
                    // Queues that had no failed request leave a null slot and are skipped.
                    if (wrapper != null) {
                        // Submitting after the synchronized block means the executor call never
                        // runs while mLock is held.
                        helper.mRetryService.execute(new PagingRequestHelper$RequestWrapper$$ExternalSyntheticLambda0(wrapper));
                    }
                }
                // The result carries no data, only Unit.
                return Unit.INSTANCE;
        }
    }

    public RemoteConfigsDaggerModuleLambda0(byte b, Object obj) {
        this.lambdaId = b;
        this.receiver = obj;
    }
}
