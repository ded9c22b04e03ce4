/*
 * Builds CreateMomentViewModel for ViewModelProvider, passing on the five dependencies this
 * factory was constructed with. create first checks the requested class and throws
 * IllegalArgumentException for any class that CreateMomentViewModel cannot be assigned to, so a
 * request for an unrelated view model fails at once rather than with a later cast error.
 */
package com.meltarix.portal.android.onlinestorage.moments.create

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences
import com.meltarix.portal.android.onlinestorage.moments.validation.FolderNameTextFieldValidator
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository
import com.meltarix.portal.android.onlinestorage.shares.SharesRepository

internal class CreateMomentViewModelFactory(
    private val validator: FolderNameTextFieldValidator,
    private val resourceRepository: ResourceRepository,
    private val sharesRepository: SharesRepository,
    private val appSettingsPreferences: AppSettingsPreferences,
    private val analyticsHelper: CreateMomentAnalyticsHelper,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(c: Class<T>): T {
        // This accepts CreateMomentViewModel itself or any of its supertypes, such as ViewModel.
        if (!c.isAssignableFrom(
                CreateMomentViewModel::class.java,
            )
        ) {
            throw IllegalArgumentException(
                c.canonicalName +
                    " is not assignable from CreateMomentViewModel",
            )
        }
        // The unchecked cast holds because the check above ensures T is a supertype of
        // CreateMomentViewModel.
        @Suppress("UNCHECKED_CAST")
        return CreateMomentViewModel(
            validator,
            resourceRepository,
            sharesRepository,
            appSettingsPreferences,
            analyticsHelper,
        ) as T
    }
}
