/*
 * Builds the newsletter screen's view model from dependencies that are injected into the factory
 * itself. The init block fills the lateinit fields through the module's injection component, so
 * they are set before any create call. create passes them, together with the IO dispatcher, to
 * NewsletterViewModel. The saved-state handle, key and requested class are not used, and a
 * NewsletterViewModel is returned for whatever type is asked for.
 */
package com.meltarix.portal.newsletter.ui

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.meltarix.portal.newsletter.NewsletterWebViewModule
import com.meltarix.portal.newsletter.NewsletterWebViewModuleAdapter
import com.meltarix.portal.newsletter.tracking.NewsletterTracker
import com.meltarix.portal.newsletter.webview.NewsletterWebHandshakeStatus
import com.meltarix.portal.webview.WebAppHeaderProvider
import kotlinx.coroutines.Dispatchers
import javax.inject.Inject

internal class NewsletterFragmentViewModelFactory(newsletterWebViewFragment: NewsletterWebViewFragment, bundle: Bundle?)
    : AbstractSavedStateViewModelFactory(newsletterWebViewFragment, bundle) {

    @Inject
    lateinit var newsletterWebviewPreferences: NewsletterWebViewPreferences

    @Inject
    lateinit var newsletterWebViewModuleAdapter: NewsletterWebViewModuleAdapter

    @Inject
    lateinit var webAppHeaderProvider: WebAppHeaderProvider

    @Inject
    lateinit var newsletterTracker: NewsletterTracker

    @Inject
    lateinit var newsletterWebHandshakeStatus: NewsletterWebHandshakeStatus

    /**
     * Injection has to run at construction: reading any of the lateinit fields before inject
     * throws UninitializedPropertyAccessException.
     */
    init {
        NewsletterWebViewModule.newsletterWebViewInjectionComponent.inject(this)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T: ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // Dispatchers.IO becomes the view model's background dispatcher, where mail metadata
        // preloading runs.
        val newsletterViewModel = NewsletterViewModel(
            newsletterWebviewPreferences,
            newsletterWebViewModuleAdapter,
            webAppHeaderProvider,
            Dispatchers.IO,
            newsletterTracker,
            newsletterWebHandshakeStatus
        )

        return newsletterViewModel as T
    }
}
