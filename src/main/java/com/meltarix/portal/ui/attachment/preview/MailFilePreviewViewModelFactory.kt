/*
 * Builds MailFilePreviewViewModel from four injected dependencies, so the activity's viewModels
 * delegate can create it with constructor arguments. Any other requested class causes an
 * IllegalArgumentException.
 */
package com.meltarix.portal.ui.attachment.preview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.commands.mail.CommandFactory
import com.meltarix.portal.database.repositories.AttachmentRepository
import com.meltarix.portal.ui.attachment.TokenizedAttachmentUriCreator

import javax.inject.Inject

class MailFilePreviewViewModelFactory @Inject constructor(
    private val attachmentRepository: AttachmentRepository,
    private val preferences: Preferences,
    private val tokenizedAttachmentUriCreator: TokenizedAttachmentUriCreator,
    private val commandFactory: CommandFactory,
) : ViewModelProvider.Factory {
    /**
     * isAssignableFrom is true when the requested class is MailFilePreviewViewModel or one of its
     * supertypes, so the unchecked cast to T cannot fail for those requests.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        if (modelClass.isAssignableFrom(MailFilePreviewViewModel::class.java)) {
            MailFilePreviewViewModel(
                attachmentRepository = attachmentRepository,
                preferences = preferences,
                tokenizedAttachmentUriCreator = tokenizedAttachmentUriCreator,
                commandFactory = commandFactory,
            ) as T
        } else {
            throw IllegalArgumentException("Only MailFilePreviewViewModel can be created by this factory")
        }
}
