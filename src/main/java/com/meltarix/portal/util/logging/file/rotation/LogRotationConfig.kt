/*
 * Holds fixed log rotation timings that cannot be changed after construction.
 */
package com.meltarix.portal.util.logging.file.rotation

import java.time.Duration
import java.time.temporal.ChronoUnit

class LogRotationConfig {
    val rotateAfter : Duration = Duration.of(1, ChronoUnit.HOURS)
    /**
     * Twelve times the rotateAfter interval.
     */
    val deleteAfter : Duration = Duration.of(12, ChronoUnit.HOURS)
}
