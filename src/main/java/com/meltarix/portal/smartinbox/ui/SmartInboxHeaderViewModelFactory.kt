/*
 * Builds SmartInboxHeaderViewModel instances for ViewModelProvider, handing each one the six
 * dependencies the factory was constructed with.
 */
package com.meltarix.portal.smartinbox.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.database.repository.MailRepository
import com.meltarix.portal.android.mail.tracking.MailModuleTracker
import com.meltarix.portal.helper.FolderManager
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore
import kotlinx.coroutines.CoroutineDispatcher

class SmartInboxHeaderViewModelFactory(
    private val smartInboxPermissionStore: SmartInboxPermissionStore,
    private val preferences: Preferences,
    private val backgroundDispatcher: CoroutineDispatcher,
    private val tracker: MailModuleTracker,
    private val mailRepository: MailRepository,
    private val folderManager: FolderManager,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(c: Class<T>): T {
        // isAssignableFrom accepts the view model class itself or any of its supertypes, such as
        // ViewModel, and the unchecked cast to T holds in each such case because the new instance
        // is of that type.
        if (c.isAssignableFrom(SmartInboxHeaderViewModel::class.java)) {
            return SmartInboxHeaderViewModel(
                smartInboxPermissionStore,
                preferences,
                backgroundDispatcher,
                tracker,
                mailRepository,
                folderManager,
            ) as T
        }
        // Any other requested class, including a subclass of SmartInboxHeaderViewModel, ends here
        // with an exception.
        throw IllegalArgumentException("Only SmartInboxHeaderViewModel can be created by this factory")
    }
}
