/*
 * Creates the view model for the lifecycle library's provider. The collaborators passed to the
 * constructor are handed, as the same instances, to every view model this factory builds. Each
 * view model also gets a saved-state handle made from the creation extras. Requests for an
 * unsupported class fail instead of returning a view model.
 */
package com.meltarix.portal.android.mail.uppnative.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.uppnative.config.UppNativeFeatureConfig
import com.meltarix.portal.android.mail.uppnative.orchestrator.CanvasEventParser
import com.meltarix.portal.android.mail.uppnative.orchestrator.ContentRequester
import com.meltarix.portal.android.mail.uppnative.orchestrator.ReceivedContentParser
import com.meltarix.portal.android.mail.uppnative.orchestrator.UppNativeConfigManager
import androidx.lifecycle.createSavedStateHandle

class UppNativeViewModelFactory(
    private val featureConfig: UppNativeFeatureConfig,
    private val uppNativeConfigManager: UppNativeConfigManager,
    private val contentRequester: ContentRequester,
    private val receivedContentParser: ReceivedContentParser,
    private val canvasEventParser: CanvasEventParser,
    private val uppNativeErrorManager: UppNativeErrorManager,
    private val accountManager: AccountManager,
) : ViewModelProvider.Factory {

    override fun <VM : ViewModel> create(modelClass: Class<VM>, extras: CreationExtras): VM {
        // The handle is built before the class check, so it is created even for a request that
        // then throws.
        val savedStateHandle = extras.createSavedStateHandle()
        // True when modelClass is UppNativeViewModelImpl or one of its supertypes, such as
        // ViewModel; a request for a subclass of it fails.
        if (modelClass.isAssignableFrom(UppNativeViewModelImpl::class.java)) {
            // The cast to VM holds because the check above proved this instance fits modelClass.
            return UppNativeViewModelImpl(
                featureConfig = featureConfig,
                uppNativeConfigManager = uppNativeConfigManager,
                contentRequester = contentRequester,
                receivedContentParser = receivedContentParser,
                canvasEventParser = canvasEventParser,
                uppNativeErrorManager = uppNativeErrorManager,
                accountManager = accountManager,
                savedStateHandle = savedStateHandle,
            ) as VM
        }
        // The message names the rejected class.
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
