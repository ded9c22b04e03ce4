/*
 * Builds the attachment gallery and preview view models from one shared set of injected
 * dependencies, so a ViewModelProvider can obtain either without knowing their constructors.
 * create tests the requested class against each supported type in order and returns a freshly
 * built instance cast to T. Any other class ends in an IllegalArgumentException.
 */
package com.meltarix.portal.ui.attachment

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper
import com.meltarix.portal.cloud.CloudPlugin
import com.meltarix.portal.commands.mail.CommandFactory
import com.meltarix.portal.database.repositories.AttachmentRepository
import com.meltarix.portal.ui.attachment.preview.AttachmentGalleryViewModel
import com.meltarix.portal.ui.attachment.preview.AttachmentPreviewViewModel
import com.meltarix.portal.ui.attachment.preview.PdfPagesRenderer
import com.meltarix.portal.ui.attachment.preview.SaveAttachmentToFile

class AttachmentViewModelFactory(
    private val attachmentRepository: AttachmentRepository,
    private val commandFactory: CommandFactory,
    private val tokenizedAttachmentUriCreator: TokenizedAttachmentUriCreator,
    private val connectivityManagerWrapper: ConnectivityManagerWrapper,
    private val preferences: Preferences,
    private val context: Context,
    private val saveAttachmentToFile: SaveAttachmentToFile,
    private val cloudPlugin: CloudPlugin
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        when {
            // isAssignableFrom also matches supertypes, so a request for a common parent such as
            // ViewModel itself is answered by this first branch with a gallery view model. That
            // makes the order of the branches significant.
            modelClass.isAssignableFrom(AttachmentGalleryViewModel::class.java) -> {
                return AttachmentGalleryViewModel(attachmentRepository, preferences, cloudPlugin) as T
            }
            modelClass.isAssignableFrom(AttachmentPreviewViewModel::class.java) -> {
                // Each preview view model gets its own renderer built from the stored context,
                // rather than sharing one instance.
                val pdfPagesRenderer = PdfPagesRenderer(context)
                return AttachmentPreviewViewModel(
                    commandFactory = commandFactory,
                    tokenizedAttachmentUriCreator = tokenizedAttachmentUriCreator,
                    connectivityManagerWrapper = connectivityManagerWrapper,
                    attachmentRepository = attachmentRepository,
                    pdfPagesRenderer = pdfPagesRenderer,
                    saveAttachmentToFile = saveAttachmentToFile
                ) as T
            }
            else -> throw IllegalArgumentException("Only AttachmentViewModelFactory can be created by this factory")
        }
    }
}
