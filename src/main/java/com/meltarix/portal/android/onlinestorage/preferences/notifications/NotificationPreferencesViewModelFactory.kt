/*
 * Builds NotificationPreferencesViewModel instances for a ViewModelProvider from the context, host
 * API, photo reminder and permission repositories, analytics helper, push client and main
 * dispatcher given to its constructor. Each create call makes a new view model that shares these
 * same dependency objects.
 */
package com.meltarix.portal.android.onlinestorage.preferences.notifications

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.onlinestorage.photoreminders.repository.PhotoRemindersRepository
import com.meltarix.portal.android.onlinestorage.push.CloudPush
import com.meltarix.portal.android.permissioncenter.repository.PortalPermissionRepository
import kotlin.coroutines.CoroutineContext

class NotificationPreferencesViewModelFactory(
    private val appContext: Context,
    private val hostApi: HostApi,
    private val photoRemindersRepository: PhotoRemindersRepository,
    private val analyticsHelper: NotificationPreferencesAnalyticsHelper,
    private val cloudPush: CloudPush,
    private val portalPermissionRepository: PortalPermissionRepository,
    private val mainDispatcher: CoroutineContext,
) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        // The check passes when the requested class is NotificationPreferencesViewModel or one of
        // its supertypes, such as ViewModel, so the new instance fits T.
        if (modelClass.isAssignableFrom(NotificationPreferencesViewModel::class.java)) {
            return NotificationPreferencesViewModel(
                appContext,
                hostApi,
                photoRemindersRepository,
                analyticsHelper,
                cloudPush,
                portalPermissionRepository,
                mainDispatcher
            ) as T
        }

        // Any other requested class, such as a different view model, ends here with an exception
        // that names it.
        throw IllegalArgumentException(
            "${modelClass.canonicalName} is not assignable from NotificationPreferencesViewModel"
        )
    }
}
