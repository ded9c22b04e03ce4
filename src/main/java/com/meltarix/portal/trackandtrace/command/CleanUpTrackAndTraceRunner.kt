/*
 * Runs the clean-up command for one account's Track&Trace data and only logs whether it succeeded
 * or failed.
 */
package com.meltarix.portal.trackandtrace.command

import com.meltarix.portal.trackandtrace.di.TrackAndTraceComponentProvider
import javax.inject.Inject
import timber.log.Timber

class CleanUpTrackAndTraceRunner {

    @Inject
    lateinit var commandFactory: TrackAndTraceCommandFactory

    /**
     * The command factory is injected during construction, so it is set before run reads it.
     */
    init {
        TrackAndTraceComponentProvider
                .getTrackAndTraceComponent()
                .inject(this)
    }

    fun run(accountId: Long) {
        commandFactory.getCleanUpTrackAndTraceDbCommand(accountId)
                .subscribe({ Timber.d("Deleted data from Track&Trace Db") },
                        { e -> Timber.e(e, "Error while removing data from Track&Trace Db") })
    }

}
