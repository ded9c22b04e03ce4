/*
 * Copies the hotline settings from a fetched config document into the help-and-feedback store,
 * blocking the calling thread until both writes finish.
 */
package com.meltarix.portal.manager

import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.network.ConfigDocument
import com.meltarix.portal.helpandfeedback.db.HelpAndFeedbackConfig
import kotlinx.coroutines.runBlocking

class HotlineAccessConfigBlock(
    private val helpAndFeedbackConfig: HelpAndFeedbackConfig,
) : ConfigBlock<ConfigDocument> {
    override fun persistConfiguration(configDocument: ConfigDocument) {
        // With no hotline section or no number, nothing is written and the stored enabled flag
        // stays as it was.
        configDocument.hotlineAccess?.number?.let {
            runBlocking {
                helpAndFeedbackConfig.storeHotlineNumber(it)
                helpAndFeedbackConfig.setHotlineEnabled(configDocument.hotlineAccess.enabled)
            }
        }
    }

    override fun postConfigHook() {}
}
