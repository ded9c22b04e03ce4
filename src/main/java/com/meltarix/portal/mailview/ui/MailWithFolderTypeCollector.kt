/*
 * Flow collector that wraps each upstream Mail in a MailAndFolderType and forwards it downstream.
 * It adds the type of the model's current folder and whether the smart-folder feature is on for
 * the account.
 */
package com.meltarix.portal.mailview.ui

import com.meltarix.portal.android.mail.commons.core.Mail
import com.meltarix.portal.mailview.ui.model.MailAndFolderType
import kotlinx.coroutines.flow.FlowCollector

internal class MailWithFolderTypeCollector(
    private val collector: FlowCollector<MailAndFolderType>,
    private val model: MailViewFragmentViewModel
) : FlowCollector<Mail> {

    override suspend fun emit(value: Mail) {
        // Falls back to false when the view model has no account.
        val isSmartFolderFeatureActivated = model.getAccount()?.let { account ->
            model.moduleAdapter.isSmartFolderFeatureActivatedForAccount(account)
        } ?: false

        // The folder type is looked up again for each mail, from the model's folder at that
        // moment.
        collector.emit(
            MailAndFolderType(
                value,
                model.moduleAdapter.getFolderType(model.folder),
                isSmartFolderFeatureActivated
            )
        )
    }
}
