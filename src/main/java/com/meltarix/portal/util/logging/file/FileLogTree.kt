/*
 * Forwards every Timber call to a java.util.logging Logger named "App", which passes records to
 * the given handler. Android priorities are mapped onto logging levels, and the tag is joined to
 * the message as "tag/message".
 */
package com.meltarix.portal.util.logging.file

import android.util.Log
import java.util.logging.Handler
import java.util.logging.Level
import java.util.logging.Logger
import timber.log.Timber

/**
 * @param handler A handler that knows how to log messages to a file.
 */
class FileLogTree(handler: Handler) : Timber.Tree() {
    /**
     * Logger.getLogger returns the same instance for the same name, so each FileLogTree adds its
     * handler to one shared logger.
     */
    private val logger: Logger = Logger.getLogger("App")

    init {
        try {
            logger.addHandler(handler)
            // Keeps records from also reaching the root logger's handlers.
            logger.useParentHandlers = false
        } catch (e: Exception) {
            Log.e("FileLogTree", "Failed to create logger", e)
        }
    }

    override fun log(priority: Int, tag: String?, message: String, throwable: Throwable?) {
        try {
            // Any priority not listed is logged at Level.SEVERE.
            when (priority) {
                // A null tag is rendered as text, so tag null and message "x" give "null/x".
                Log.ERROR -> logger.log(Level.SEVERE, "$tag/$message", throwable)
                Log.WARN -> logger.log(Level.WARNING, "$tag/$message", throwable)
                Log.DEBUG -> logger.log(Level.FINEST, "$tag/$message", throwable)
                Log.INFO, Log.VERBOSE -> logger.log(Level.INFO, "$tag/$message", throwable)
                else -> logger.log(Level.SEVERE, "$tag/$message", throwable)
            }
        } catch (e: Exception) {
            Log.e("FileLogTree", "Failed to create logger", e)
        }
    }
}
