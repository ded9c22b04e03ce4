/*
 * Builds the migration view model from the use case, crash manager and background dispatcher held
 * since construction, so the ViewModelProvider can create it.
 */
package com.meltarix.portal.account.eueoauth2migration

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.meltarix.portal.account.EueLegacyAccountCleanupUseCase
import com.meltarix.portal.trackingcrashes.CrashManager
import kotlinx.coroutines.CoroutineDispatcher

class EueOauth2MigrationViewModelFactory(
    private val eueLegacyAccountCleanupUseCase: EueLegacyAccountCleanupUseCase,
    private val crashManager: CrashManager,
    private val backgroundDispatcher: CoroutineDispatcher,
) : ViewModelProvider.Factory {

    /**
     * The cast cannot fail, because this branch only runs when T is assignable from this view
     * model's class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        return if (modelClass.isAssignableFrom(EueOauth2MigrationViewModel::class.java)) {
            EueOauth2MigrationViewModel(
                eueLegacyAccountCleanupUseCase = eueLegacyAccountCleanupUseCase,
                crashManager = crashManager,
                dispatcher = backgroundDispatcher,
            ) as T
        } else {
            // Any other requested class throws an IllegalStateException naming that class.
            error("Unknown ViewModel class: ${modelClass.name}")
        }
    }
}
