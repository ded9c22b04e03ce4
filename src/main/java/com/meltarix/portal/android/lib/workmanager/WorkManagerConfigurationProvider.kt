/*
 * Supplies the WorkManager configuration: the injected delegating factory builds workers, the
 * package name is the default process, and debug logging is on.
 */
package com.meltarix.portal.android.lib.workmanager

import android.content.Context
import android.util.Log
import androidx.work.Configuration

/**
 * Default configuration used for WorkManager initialization.
 */
class WorkManagerConfigurationProvider(
    private val context: Context,
    private val delegatingWorkerFactory: androidx.work.DelegatingWorkerFactory,
) : Configuration.Provider {

    /**
     * A getter, so each read builds a new Configuration.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setDefaultProcessName(context.packageName)
            .setWorkerFactory(delegatingWorkerFactory)
            .setMinimumLoggingLevel(Log.DEBUG)
            .build()
}
