/*
 * Plants a file-backed Timber tree only when the help-and-feedback config allows file logging,
 * reading the first value of that flow synchronously.
 */
package com.meltarix.portal.util.logging.file

import com.meltarix.portal.helpandfeedback.db.HelpAndFeedbackConfig
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import timber.log.Timber

class TimberFileTree internal constructor(
    private val logFilesHandler: LogFilesHandler,
    private val helpAndFeedbackConfig: HelpAndFeedbackConfig,
) {

    fun plant() {
        // plant returns only after the flag is read and the tree, if allowed, is planted.
        runBlocking {
            if (helpAndFeedbackConfig.isFileLoggingAllowed().first()) {
                Timber.i("Planted timber file log tree")
                Timber.plant(FileLogTree(logFilesHandler))
            } else {
                Timber.i("Timber file log tree not enabled")
            }
        }
    }
}
