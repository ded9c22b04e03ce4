/*
 * Builds a PdfPreviewViewModel when a ViewModelProvider asks for one, handing it the seven
 * dependencies given to this factory's constructor. Each call to create makes a new view model
 * that shares these same objects, and any other requested class is rejected with an exception.
 */
package com.meltarix.portal.android.onlinestorage.pdfpreview

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.oovpreview.repository.OOVPreviewRepository
import com.meltarix.portal.android.onlinestorage.utils.FileUtilsWrapper
import com.meltarix.portal.android.onlinestorage.workers.initializers.ExternalDownloadInitializer

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope

class PdfPreviewViewModelFactory(
    private val context: Context,
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val oovPreviewRepository: OOVPreviewRepository,
    private val fileUtil: FileUtilsWrapper,
    private val workInitializer: ExternalDownloadInitializer,
    private val ioDispatcher: CoroutineContext,
    private val mainScope: CoroutineScope
) : ViewModelProvider.Factory {

    /**
     * Any type that PdfPreviewViewModel can be assigned to, such as ViewModel itself, gets a
     * PdfPreviewViewModel.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(PdfPreviewViewModel::class.java)) {
            // The cast cannot fail, because the check above shows that T is PdfPreviewViewModel or
            // one of its supertypes.
            @Suppress("UNCHECKED_CAST")
            return PdfPreviewViewModel(
                context,
                onlineStorageAccountManager,
                oovPreviewRepository,
                fileUtil,
                workInitializer,
                ioDispatcher,
                mainScope
            ) as T
        }
        // An unrelated class fails here, with its name in the message.
        throw IllegalArgumentException("${modelClass.canonicalName} is not assignable from PdfPreviewViewModel")
    }
}
