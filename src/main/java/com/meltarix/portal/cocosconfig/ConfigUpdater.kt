/*
 * Starts a config download in the background when the stored next-check time has passed or the
 * caller forces it, passing the callback through to the download command.
 */
package com.meltarix.portal.cocosconfig

import com.meltarix.portal.TimeRetriever
import com.meltarix.portal.commands.CocosCommandProvider
import com.meltarix.portal.manager.ConfigHandler
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ConfigUpdater(
    private val commandProvider: CocosCommandProvider,
    private val timeRetriever: TimeRetriever,
    private val configHandler: ConfigHandler,
    dispatcher: CoroutineDispatcher
) {
    private val coroutineScope: CoroutineScope = CoroutineScope(dispatcher)

    fun updateConfig(force: Boolean, downloadCallback: DownloadCallback?) {
        coroutineScope.launch {
            // Read inside the coroutine, so the value is taken when the launch runs, not when
            // updateConfig is called.
            val recheckConfigTime = configHandler.nextConfigCheckTime

            // Download only when the recheck time has passed, unless forced
            if ((System.currentTimeMillis() > recheckConfigTime || force)) {
                val downloadCocosConfigCommand = commandProvider.cocosConfigCommand
                // When the download is skipped, the callback is never invoked, so callers must not
                // wait on it.
                downloadCocosConfigCommand.doCommand(downloadCallback)
            }
        }
    }
}
