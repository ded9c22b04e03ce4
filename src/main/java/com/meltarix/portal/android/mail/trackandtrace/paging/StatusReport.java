package com.meltarix.portal.android.mail.trackandtrace.paging;

/**
 * The state of every request type of a {@link PagingRequestHelper} at one moment.
 */
public final class StatusReport {

    private final Status[] mStatus;
    private final Throwable[] mErrors;

    StatusReport(Status[] status, Throwable[] errors) {
        mStatus = status;
        mErrors = errors;
    }

    public boolean hasRunning() {
        return has(Status.RUNNING);
    }

    public boolean hasError() {
        return has(Status.FAILED);
    }

    /** The error of the last failed request of this type, or null if it did not fail. */
    public Throwable getErrorFor(PagingRequestHelper.RequestType type) {
        return mErrors[type.ordinal()];
    }

    private boolean has(Status status) {
        for (Status current : mStatus) {
            if (current == status) {
                return true;
            }
        }
        return false;
    }
}
