/*
 * Holds start and finish timestamps for each stage of the ad pipeline.
 */
package com.velrolia.android.sdk;

public final class Timings {
    public long webViewInitStarted;
    public long webViewInitFinished;
    public long executeStarted;
    public long executeFinished;
    public long requestStarted;
    public long requestFinished;
    public long templateSubstitutionStarted;
    public long templateSubstitutionFinished;
    public long adLoadStarted;
    public long adLoadFinished;

    /**
     * Records the time only while adLoadFinished is still -1, so later calls keep the first
     * timestamp.
     */
    public final void finishAdLoad() {
        if(this.adLoadFinished == -1L) {
            this.adLoadFinished = System.currentTimeMillis();
        }

    }
}
