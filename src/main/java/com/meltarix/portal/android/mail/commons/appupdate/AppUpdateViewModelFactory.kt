/*
 * Supplies ViewModelProvider with an AppUpdateViewModel built from the two injected repositories.
 * Any requested class that cannot accept an AppUpdateViewModel is rejected with
 * IllegalArgumentException.
 */
package com.meltarix.portal.android.mail.commons.appupdate

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository

class AppUpdateViewModelFactory(
    private val appUpdateRepository: AppUpdateRepository,
    private val remoteConfigsRepository: RemoteConfigsRepository
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes, such as ViewModel itself.
        if (modelClass.isAssignableFrom(AppUpdateViewModel::class.java)) {
            return AppUpdateViewModel(appUpdateRepository, remoteConfigsRepository) as T
        }
        throw IllegalArgumentException("Only AboutPreferencesViewModel can be created by this factory")
    }
}
