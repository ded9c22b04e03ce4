/*
 * Builds the welcome tour view model for the androidx lifecycle machinery, handing it the eleven
 * collaborators held by the factory together with a SavedStateHandle made from the creation
 * extras. The provider calls create with the requested class. Only WelcomeTourViewModel or a
 * supertype of it is served, and any other class ends in an IllegalStateException from error.
 */
package com.meltarix.portal.android.mail.welcometour.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import com.meltarix.portal.android.lib.util.TimeProvider
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.welcometour.domain.GetScreenDefinitionUseCase
import com.meltarix.portal.android.mail.welcometour.domain.GetWelcomeTourPagesUseCase
import com.meltarix.portal.android.mail.welcometour.permissions.WelcomeTourPermissionManager
import com.meltarix.portal.android.mail.welcometour.rebranding.WelcomeTourRebrandingFeatureProvider
import com.meltarix.portal.welcometour.activation.ActivationPortImpl
import com.meltarix.portal.welcometour.error.WelcomeTourErrorTrackerImpl
import com.meltarix.portal.welcometour.premium.PremiumPortImpl
import com.meltarix.portal.welcometour.tracking.WelcomeTourTrackerImpl

/**
 * [ViewModelProvider.Factory] that constructs [WelcomeTourViewModel] with a saved state handle
 * created from the creation extras.
 */
class WelcomeTourViewModelFactory(
    private val getWelcomeTourPagesUseCase: GetWelcomeTourPagesUseCase,
    private val getScreenDefinitionUseCase: GetScreenDefinitionUseCase,
    private val activationPort: ActivationPortImpl,
    private val permissionManager: WelcomeTourPermissionManager,
    private val premiumPort: PremiumPortImpl,
    private val tracker: WelcomeTourTrackerImpl,
    private val errorTracker: WelcomeTourErrorTrackerImpl,
    private val rebrandingFeatureProvider: WelcomeTourRebrandingFeatureProvider,
    private val screenUiDefinitionMapper: ScreenUiDefinitionMapper,
    private val accountManager: AccountManager,
    private val timeProvider: TimeProvider,
) : ViewModelProvider.Factory {

    /**
     * The cast to T is unchecked because the compiler cannot link the concrete view model to the
     * type parameter. The isAssignableFrom test below is what makes the cast hold at run time.
     */
    @Suppress("UNCHECKED_CAST", "ThrowsCount")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // This handle is made before the class check, so the extras must carry the saved state
        // registry owner and view model store owner keys even for an unknown class. Otherwise the
        // lifecycle library throws here first.
        val savedStateHandle = extras.createSavedStateHandle()
        return when {
            // Passes when the requested class is WelcomeTourViewModel or a supertype such as
            // ViewModel itself, so asking for ViewModel::class also returns a new
            // WelcomeTourViewModel.
            modelClass.isAssignableFrom(WelcomeTourViewModel::class.java) ->
                WelcomeTourViewModel(
                    savedStateHandle = savedStateHandle,
                    accountManager = accountManager,
                    getWelcomeTourPagesUseCase = getWelcomeTourPagesUseCase,
                    getScreenDefinitionUseCase = getScreenDefinitionUseCase,
                    activationPort = activationPort,
                    permissionManager = permissionManager,
                    premiumPort = premiumPort,
                    tracker = tracker,
                    errorTracker = errorTracker,
                    rebrandingFeatureProvider = rebrandingFeatureProvider,
                    screenUiDefinitionMapper = screenUiDefinitionMapper,
                    timeProvider = timeProvider,
                ) as T
            else -> error("Unknown ViewModel class: ${modelClass.name}")
        }
    }
}
