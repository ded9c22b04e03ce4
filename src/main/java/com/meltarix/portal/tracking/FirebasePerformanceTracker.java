/*
 * Measures rendering quality and elapsed time with Firebase Performance traces. Frame tracking
 * keys a trace and a FrameMetricsAggregator by activity class name, title and task id. On stop it
 * sorts the recorded frame durations into slow and frozen counters on the trace, then ends it.
 * Time measurement uses the same trace map keyed by the raw string. A stop without a matching
 * start does nothing.
 */
package com.meltarix.portal.tracking;

import android.app.Activity;
import android.support.v4.app.FrameMetricsAggregator;
import android.util.SparseIntArray;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import timber.log.Timber;

public class FirebasePerformanceTracker implements PerformanceTracker {

    private static final String TAG_SLOW_FRAMES = "slow_frames";
    private static final String TAG_FROZEN_FRAMES = "frozen_frames";

    /**
     * Frame hashes and measure keys share this map, so an equal string would address the same
     * trace.
     */
    private Map<String, Trace> performanceTrackerMap = new ConcurrentHashMap<>();
    private Map<String, FrameMetricsAggregator> frameMetricsAggregatorMap = new ConcurrentHashMap<>();

    @Override
    public void startFrameTracker(Activity activity, String traceTitle) {
        String traceHash = getFrameTrackerHash(activity, traceTitle);
        // A stop removes only the trace entry. The next start for the same hash therefore creates
        // a new trace and replaces the old aggregator.
        if (performanceTrackerMap.get(traceHash) == null) {
            performanceTrackerMap.put(traceHash, FirebasePerformance.getInstance().newTrace(getActivityName(activity)));
            frameMetricsAggregatorMap.put(traceHash, new FrameMetricsAggregator(FrameMetricsAggregator.TOTAL_DURATION));
        }

        performanceTrackerMap.get(traceHash).start();
        frameMetricsAggregatorMap.get(traceHash).add(activity);
    }

    @Override
    public void stopFrameTracker(Activity activity, String traceTitle) {
        String traceHash = getFrameTrackerHash(activity, traceTitle);
        Trace trace = performanceTrackerMap.get(traceHash);

        if (trace == null) {
            return;
        }

        FrameMetricsAggregator frameMetricsAggregator = frameMetricsAggregatorMap.get(traceHash);
        // The activity is detached before reset so that no more frames are added. reset returns
        // the collected data and clears it.
        frameMetricsAggregator.remove(activity);

        SparseIntArray[] frameTimesArray = frameMetricsAggregator.reset();
        // The data can be null when nothing was collected, and then the loop runs zero times.
        SparseIntArray frameTimes = frameTimesArray != null ? frameTimesArray[FrameMetricsAggregator.TOTAL_INDEX] : null;

        int slowFrames = 0;
        int frozenFrames = 0;
        // keys are frame durations in ms, values are the number of frames with that duration
        int entryCount = frameTimes != null ? frameTimes.size() : 0;
        for (int index = 0; index < entryCount; index++) {
            int frameDuration = frameTimes.keyAt(index);
            int frameCount = frameTimes.valueAt(index);
            // Frames under 16 ms are not counted. For example, key 20 with value 3 adds 3 slow
            // frames, and key 800 with value 1 adds 1 frozen frame.
            if (frameDuration < 16) {
                continue;
            }
            if (frameDuration < 700) {
                slowFrames += frameCount;
                trace.incrementCounter(TAG_SLOW_FRAMES, frameCount);
            } else {
                frozenFrames += frameCount;
                trace.incrementCounter(TAG_FROZEN_FRAMES, frameCount);
            }
        }

        Timber.i("FirebasePerformance: %s slow_frames = %s, frozen_frames = %s", traceTitle, slowFrames, frozenFrames);
        trace.stop();
        performanceTrackerMap.remove(traceHash);
    }

    @Override
    public void startMeasureTime(String key) {
        if (performanceTrackerMap.get(key) == null) {
            performanceTrackerMap.put(key, FirebasePerformance.getInstance().newTrace(key));
        }

        performanceTrackerMap.get(key).start();
    }

    @Override
    public void stopMeasureTime(String key) {
        Trace trace = performanceTrackerMap.get(key);

        // Unknown or already stopped keys are ignored.
        if (trace == null) {
            return;
        }

        trace.stop();
        performanceTrackerMap.remove(key);
    }

    private String getFrameTrackerHash(Activity activity, String traceTitle) {
        // For example, MainActivity with title "home" in task 42 gives "MainActivityhome42". The
        // trace itself is named only after the activity class.
        return getActivityName(activity) + traceTitle + activity.getTaskId();
    }

    private String getActivityName(Activity activity) {
        return activity.getClass().getSimpleName();
    }
}
