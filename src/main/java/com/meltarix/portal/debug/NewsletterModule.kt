/*
 * Debug drawer module for viewing and editing the newsletter web view override URL held in
 * NewsletterWebViewPreferences. onCreateView must run before onOpened or onStop, because both
 * touch the lateinit input field. onOpened fills the field from preferences only when a URL is
 * stored. onStop writes whatever the field holds back to preferences.
 */
package com.meltarix.portal.debug

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.mail.mobile.android.mail.R
import com.meltarix.portal.newsletter.ui.NewsletterWebViewPreferences
import io.jaldenia.debugdrawer.base.DebugModule

class NewsletterModule(private val newsletterPreferences: NewsletterWebViewPreferences) : DebugModule {

    private lateinit var overrideUrlInput: EditText

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {
        val view = inflater.inflate(R.layout.debug_module_newsletter_webview, parent, false)
        overrideUrlInput = view.findViewById(R.id.debug_web_view_override_url)
        return view
    }

    override fun onStop() {
        storeOverrideWebViewUrl()
    }

    override fun onOpened() {
        val overrideWebViewUrl = newsletterPreferences.overrideWebViewUrl
        // An empty stored value leaves the field as it was inflated or last edited.
        if (overrideWebViewUrl.isNotEmpty()) {
            overrideUrlInput.setText(overrideWebViewUrl)
        }
    }

    override fun onClosed() {
        // do nothing
    }

    override fun onPause() {
        // do nothing
    }

    override fun onStart() {
        // do nothing
    }

    override fun onResume() {
        // do nothing
    }

    private fun storeOverrideWebViewUrl() {
        // Text is stored as typed, so an emptied field saves an empty string.
        newsletterPreferences.overrideWebViewUrl = overrideUrlInput.text.toString()
    }
}
