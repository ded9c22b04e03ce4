/*
 * Shows a web page from the PRIVACY_URL intent extra in a locked-down WebView, under a toolbar
 * titled from the PRIVACY_TITLE extra. onCreate resolves the day/night handler, inflates the
 * layout and sets up edge-to-edge and the toolbar. It then configures the WebView with JavaScript
 * and file and content access off, and a client that shows the progress bar while a page loads.
 * Finally it loads the URL, or finishes when the extra is missing or empty. onDestroy releases the
 * WebView, and the toolbar's home button acts like a system back press.
 */
package com.meltarix.portal.ui.smartinbox

import com.meltarix.portal.android.mail.commons.util.extension.LooksEdgeToEdge
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ProgressBar

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity

import com.google.android.material.appbar.MaterialToolbar
import com.meltarix.portal.MailApplication
import com.meltarix.portal.android.lib.application.getWebViewUserAgent
import com.meltarix.portal.android.lib.view.setPaddingInsetUpdateListener
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.mail.R
import com.meltarix.portal.ui.utils.WebviewDayNightHandler

class SmartInboxPrivacyActivity : AppCompatActivity() {
    /**
     * android.R.id.content is the activity's root content frame, which receives the inset padding
     * listener.
     */
    private val siPrivacyContentLayout: FrameLayout by lazy { findViewById(android.R.id.content) }
    private val toolbar: MaterialToolbar by lazy { findViewById(R.id.toolbar) }
    /**
     * This is assigned in onCreate before any early finish, so onDestroy can always destroy it.
     */
    private lateinit var webViewPrivacy: WebView

    lateinit var webviewDayNightHandler: WebviewDayNightHandler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The handler must be set before the WebView block below, which applies it to the
        // settings.
        webviewDayNightHandler =
            ComponentProvider.getApplicationComponent(application as MailApplication).webviewDayNightHandler()

        setContentView(R.layout.activity_smart_inbox_privacy)
        // Edge-to-edge is enabled after setContentView, so the inset listeners at the end of
        // onCreate have views to pad.
        enableEdgeToEdge(statusBarStyle = LooksEdgeToEdge.getStatusBarStyle())
        LooksEdgeToEdge.updateNavBarContrastForOrientation(this)
        setSupportActionBar(toolbar)

        // supportActionBar is nullable, so each call is guarded with a safe call.
        with(supportActionBar) {
            this?.setHomeButtonEnabled(true)
            this?.setDisplayHomeAsUpEnabled(true)
            this?.title = intent.getStringExtra(KEY_PRIVACY_TITLE)
        }

        val progressbar = findViewById<ProgressBar>(R.id.progressbar)
        webViewPrivacy = findViewById<WebView>(R.id.webview_privacy).apply {
            settings.userAgentString = this@SmartInboxPrivacyActivity.getWebViewUserAgent(settings)
            settings.javaScriptEnabled = false
            settings.allowFileAccessFromFileURLs = false
            settings.allowUniversalAccessFromFileURLs = false
            settings.allowFileAccess = false
            settings.allowContentAccess = false

            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // Hiding the bar on finish and showing it on start keeps it visible for every
                    // navigation, not only the first load.
                    progressbar.visibility = View.GONE
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    progressbar.visibility = View.VISIBLE
                }
            }

            resources.also { resources ->
                settings.also { settings ->
                    webviewDayNightHandler.applyDayAndNightSettingFromConfiguration(resources, settings)
                }
            }
        }

        webViewPrivacy.apply {
            val urlToBeLoaded = intent.getStringExtra(KEY_PRIVACY_URL)
            // TextUtils.isEmpty treats null as empty, so the non-null assertion only runs on a
            // non-empty string.
            if (!TextUtils.isEmpty(urlToBeLoaded)) {
                loadUrl(urlToBeLoaded!!)
            } else {
                // finish does not stop onCreate, so the inset setup below still runs and onDestroy
                // later destroys the WebView.
                finish()
            }
        }

        LooksEdgeToEdge.setPaddingInsetsForTopMostView(toolbar)
        siPrivacyContentLayout.setPaddingInsetUpdateListener(647)
    }

    override fun onDestroy() {
        // The WebView is destroyed before super.onDestroy so its resources are released while the
        // activity still exists.
        webViewPrivacy.destroy()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow is routed through the back dispatcher, so any registered back
        // callbacks handle it the same way as a system back press.
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * Callers put the page address and the toolbar title under these keys when starting the
         * activity.
         */
        const val KEY_PRIVACY_URL = "PRIVACY_URL"
        const val KEY_PRIVACY_TITLE = "PRIVACY_TITLE"
    }
}
