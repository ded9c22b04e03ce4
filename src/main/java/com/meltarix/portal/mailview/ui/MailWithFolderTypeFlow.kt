/*
 * Flow that turns an upstream Mail flow into MailAndFolderType values by handing collection to
 * MailWithFolderTypeCollector.
 */
package com.meltarix.portal.mailview.ui

import com.meltarix.portal.android.mail.commons.core.Mail
import com.meltarix.portal.mailview.ui.model.MailAndFolderType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MailWithFolderTypeFlow (
    private val upstream: Flow<Mail>,
    private val model: MailViewFragmentViewModel
) : Flow<MailAndFolderType> {
    /**
     * Each collect starts a new upstream collection with a fresh wrapping collector.
     */
    override suspend fun collect(collector: FlowCollector<MailAndFolderType>) =
        upstream.collect(MailWithFolderTypeCollector(collector, model))
}
