/*
 * Builds a SecurityVerificationViewModel from a SavedStateHandle plus the collaborators this
 * factory holds, so the handle can be supplied per creation while the other dependencies stay
 * fixed. Each create call returns a new view model instance, and ViewModelFactoryAlt can wrap this
 * factory to get the handle from the framework.
 */
package com.meltarix.portal.android.securityverification.ui

import androidx.lifecycle.SavedStateHandle
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository
import com.meltarix.portal.android.securityverification.SecurityVerificationModuleAdapter
import com.meltarix.portal.android.securityverification.confirmation.domain.metadata.LoadConfirmationMetadataUseCase
import com.meltarix.portal.android.securityverification.notification.SecurityNotificationManager
import com.meltarix.portal.android.securityverification.unverifiedlogin.RequestUnverifiedLoginObligationUseCase
import kotlinx.coroutines.CoroutineDispatcher

class SecurityVerificationViewModelFactory(
    private val moduleAdapter: SecurityVerificationModuleAdapter,
    private val accountManager: AccountManager,
    private val tracker: Tracker,
    private val securityNotificationManager: SecurityNotificationManager,
    private val loadConfirmationMetadataUseCase: LoadConfirmationMetadataUseCase,
    private val unverifiedLoginUseCase: RequestUnverifiedLoginObligationUseCase,
    private val remoteConfigsRepository: RemoteConfigsRepository,
    private val dispatcher: CoroutineDispatcher,
) :
    ViewModelAssistedFactory<SecurityVerificationViewModel> {
    override fun create(handle: SavedStateHandle): SecurityVerificationViewModel {
        // Arguments are passed positionally, so their order must match the
        // SecurityVerificationViewModel constructor, with the handle first and the dispatcher
        // last.
        return SecurityVerificationViewModel(
            handle,
            moduleAdapter,
            accountManager,
            tracker,
            securityNotificationManager,
            loadConfirmationMetadataUseCase,
            unverifiedLoginUseCase,
            remoteConfigsRepository,
            dispatcher,
        )
    }
}
