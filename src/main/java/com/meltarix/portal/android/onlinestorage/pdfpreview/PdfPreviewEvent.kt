/*
 * Inputs the PDF preview view model handles: a request to load the file, the account and resource
 * to preview, and a download request that carries a Context.
 */
package com.meltarix.portal.android.onlinestorage.pdfpreview

import android.content.Context

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource

sealed interface PdfPreviewEvent {

    /**
     * The fragment sends this when download progress for the preview file reports result code 3 or
     * 5.
     */
    data object LoadFile : PdfPreviewEvent

    data class CollectIdentifiers(val accountId: AccountId, val resource: Resource) : PdfPreviewEvent

    data class Download(val context: Context) : PdfPreviewEvent
}
