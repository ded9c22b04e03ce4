package com.meltarix.portal.android.lib.debug

import java.util.concurrent.Executor

/**
 * Holds the executor on which strict mode reports its violations.
 */
object StrictModeEnabler {
    /** Runs each report on the thread that raised it. */
    val executor: Executor = Executor { it.run() }
}
