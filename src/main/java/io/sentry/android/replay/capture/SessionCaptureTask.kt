package io.sentry.android.replay.capture

import io.sentry.SentryLevel.DEBUG
import io.sentry.SentryLevel.INFO
import io.sentry.android.replay.ReplayCache
import io.sentry.android.replay.ScreenshotRecorderConfig

/**
 * Task run by the session capture strategy when a screenshot is recorded.
 *
 * @param strategy, the strategy owning the task.
 * @param onScreenshotRecorded, the callback to be invoked when a screenshot is recorded.
 * @param cacheTimestamp, the timestamp of the screenshot to be recorded.
 * @param config screenshot recorder config for the video segment
 */
public class SessionCaptureTask(
    private val strategy: SessionCaptureStrategy,
    private val onScreenshotRecorded: (ReplayCache, Long) -> Unit,
    private val cacheTimestamp: Long,
    private val config: ScreenshotRecorderConfig?
) : Runnable {
    override fun run() {
        val cache = strategy.cache
        val opts = strategy.options
        // This callback runs before the guards below, so the screenshot reaches the cache even
        // when no segment is built.
        cache?.let { onScreenshotRecorded(it, cacheTimestamp) }

        val segmentTimestamp = strategy.segmentTimestamp
        if (segmentTimestamp == null) {
            opts.logger.log(DEBUG, "Segment timestamp is not set, not recording frame")
            return
        }

        if (strategy.isTerminating.get()) {
            opts.logger.log(
                DEBUG,
                "Not capturing segment, because the app is terminating, will be captured on next launch"
            )
            return
        }

        val cfg = config
        if (cfg == null) {
            opts.logger.log(DEBUG, "Recorder config is not set, not capturing a segment")
            return
        }

        val currentTimeMillis = strategy.dateProvider.currentTimeMillis
        val diff = currentTimeMillis - segmentTimestamp.time // diff is in milliseconds
        // For example, with a 300000 ms segment duration and a segment started 300500 ms ago, a
        // segment is created.
        if (diff >= opts.sessionReplay.sessionSegmentDuration) {
            val segment = strategy.createSegmentInternal(
                opts.sessionReplay.sessionSegmentDuration,
                segmentTimestamp,
                strategy.currentReplayId,
                strategy.currentSegment,
                cfg.recordingHeight,
                cfg.recordingWidth,
                cfg.frameRate,
                cfg.bitRate
            )
            // Only a created segment advances the counter and resets the start time. Otherwise the
            // same start is tried again on the next run.
            if (segment is CaptureStrategy.ReplaySegment.Created) {
                segment.capture(strategy.scopes)
                strategy.currentSegment++
                strategy.segmentTimestamp = segment.replay.timestamp
            }
        }

        // This is measured from the replay start, not the segment start, and is checked on every
        // frame whether or not a segment was built.
        if (currentTimeMillis - strategy.replayStartTimestamp.get() >=
            opts.sessionReplay.sessionDuration
        ) {
            // session exceeded max duration, so we stop recording
            opts.replayController.stop()
            opts.logger.log(
                INFO,
                "Session replay deadline exceeded (1h), stopping recording"
            )
        }
    }
}
