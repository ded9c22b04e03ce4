/*
 * Builds CloudFilePreviewViewModel for a ViewModelProvider, passing on the seven dependencies this
 * factory was constructed with. Any other requested class throws IllegalArgumentException.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences
import com.meltarix.portal.android.onlinestorage.oovpreview.repository.OOVPreviewRepository
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository

import kotlin.coroutines.CoroutineContext

class CloudFilePreviewViewModelFactory(
    private val downloadUrlRepository: DownloadUrlRepository,
    private val resourceRepository: ResourceRepository,
    private val oovPreviewRepository: OOVPreviewRepository,
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val developerPreferences: DeveloperPreferences,
    private val hostApi: HostApi,
    private val ioDispatcher: CoroutineContext
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // isAssignableFrom also accepts a request for a supertype such as ViewModel itself, so
            // the unchecked cast to T holds for every class that passes this check.
            modelClass.isAssignableFrom(CloudFilePreviewViewModel::class.java) -> {
                CloudFilePreviewViewModel(downloadUrlRepository, resourceRepository, oovPreviewRepository, onlineStorageAccountManager, developerPreferences, hostApi, ioDispatcher) as T
            }
            else -> throw IllegalArgumentException("Only CloudFilePreviewViewModel can be created by this factory")
        }
    }
}
