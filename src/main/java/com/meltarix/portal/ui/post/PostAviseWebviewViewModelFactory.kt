/*
 * Builds PostAviseWebviewViewModel instances for ViewModelProvider. It forwards the nine
 * collaborators the factory holds and supplies Dispatchers.IO as the view model's dispatcher.
 */
package com.meltarix.portal.ui.post

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.compose.identities.IdentityRepo
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.network.MailCommunicatorProvider
import com.meltarix.portal.webview.WebAppHeaderProvider
import kotlinx.coroutines.Dispatchers

internal class PostAviseWebviewViewModelFactory(
    private val postAviseWebpageUrlManager: PostAviseWebpageUrlManager,
    private val preferences: Preferences,
    private val mailCommunicatorProvider: MailCommunicatorProvider,
    private val ottProvider: OTTProvider,
    private val tracker: Tracker,
    private val featureManager: FeatureManager,
    private val postAviseAccountBrandMatcher: PostAviseAccountBrandMatcher,
    private val identityRepo: IdentityRepo,
    private val webAppHeaderProvider: WebAppHeaderProvider,
) : ViewModelProvider.Factory {

    /**
     * The cast is unchecked because create ignores modelClass and always builds a
     * PostAviseWebviewViewModel. Callers must request that class, or a ClassCastException surfaces
     * where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Arguments are positional, so their order must match the view model's constructor.
        return PostAviseWebviewViewModel(
            postAviseWebpageUrlManager,
            preferences,
            mailCommunicatorProvider,
            ottProvider,
            Dispatchers.IO,
            tracker,
            featureManager,
            postAviseAccountBrandMatcher,
            identityRepo,
            webAppHeaderProvider,
        ) as T
    }
}
