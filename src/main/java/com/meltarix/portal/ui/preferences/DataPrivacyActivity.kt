/*
 * Shows a web page in a WebView under a toolbar; both the title and the URL arrive as string
 * resource IDs in intent extras. onCreate injects dependencies first, then sets the layout, pads
 * the content for navigation bar and cutout insets, and configures the WebView. Links that ask for
 * a new window go to a custom tab instead. Without a URL extra the activity closes at once, and
 * the WebView is destroyed along with the activity.
 */
package com.meltarix.portal.ui.preferences

import com.meltarix.portal.android.mail.commons.util.extension.LooksEdgeToEdge
import android.os.Bundle
import android.os.Message
import android.view.MenuItem
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

import androidx.activity.enableEdgeToEdge
import androidx.core.view.WindowInsetsCompat

import com.meltarix.portal.android.lib.application.getWebViewUserAgent
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher
import com.meltarix.portal.android.lib.view.setPaddingInsetUpdateListener
import com.meltarix.portal.android.mail.commons.AccountAwareActivityDelegate
import com.meltarix.portal.android.mail.commons.EventBusDelegate
import com.meltarix.portal.android.mail.tracking.util.OrientationUtil
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.injection.DaggerLiveApplicationComponent.LiveApplicationComponentImpl
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideCustomTabsLauncherFactory
import com.meltarix.portal.mail.R
import com.meltarix.portal.ui.BaseActivity
import com.meltarix.portal.ui.utils.WebviewDayNightHandler

import timber.log.Timber

class DataPrivacyActivity : BaseActivity() {
    private var privacyWebview: WebView? = null

    /**
     * This and customTabsLauncher are set only in injectDependencies; reading either one before
     * that throws, since both are lateinit.
     */
    lateinit var webviewDayNightHandler: WebviewDayNightHandler

    override fun getScreenName(): String = "privacy"

    lateinit var customTabsLauncher: CustomTabsLauncher

    @Override override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge(
            statusBarStyle = LooksEdgeToEdge.getStatusBarStyle(),
        )
        LooksEdgeToEdge.updateNavBarContrastForOrientation(this)

        // Must run before the WebView setup below, which reads webviewDayNightHandler directly and
        // customTabsLauncher on link taps.
        injectDependencies()

        setContentView(R.layout.privacy_activity)
        setupToolbar()

        // The extra holds a string resource ID, not text; when it is absent, privacy_pref_title is
        // used.
        val title = intent.getIntExtra(
            PRIVACY_TITLE_RESOURCE,
            R.string.privacy_pref_title,
        )
        setTitle(getString(title))

        findViewById<FrameLayout>(R.id.webview_container)?.setPaddingInsetUpdateListener(
            WindowInsetsCompat.Type.navigationBars() or WindowInsetsCompat.Type.displayCutout(),
            15,
        )
        privacyWebview = findViewById<WebView?>(R.id.privacy_webview)?.apply {
            clipToPadding = false // Allow padding space on top of the web content
            setPaddingInsetUpdateListener(
                WindowInsetsCompat.Type.navigationBars() or WindowInsetsCompat.Type.displayCutout(),
                32,
            )
            // A plain WebViewClient keeps ordinary navigation inside this WebView instead of
            // handing URLs to another app.
            webViewClient = WebViewClient()
            webChromeClient = object : WebChromeClient() {
                // Called for new-window requests because multiple windows are enabled below. For a
                // user gesture with a known hit type, it launches the href in a custom tab and
                // returns true without using resultMsg, so no second WebView is created. An empty
                // href is consumed the same way. Anything else returns false, which declines the
                // window.
                override fun onCreateWindow(
                    view: WebView?,
                    isDialog: Boolean,
                    isUserGesture: Boolean,
                    resultMsg: Message?,
                ): Boolean {
                    if (view != null) {
                        val hitTestResult = view.hitTestResult
                        if (isUserGesture && hitTestResult.type != WebView.HitTestResult.UNKNOWN_TYPE) {
                            val href = hitTestResult.extra ?: ""
                            if (href.isNotEmpty()) {
                                customTabsLauncher.launch(this@DataPrivacyActivity, href)
                            }
                            return true
                        }
                    }
                    return false
                }
            }
            settings.apply {
                builtInZoomControls = true
                displayZoomControls = false
                userAgentString = this@DataPrivacyActivity.getWebViewUserAgent(this)
                setSupportMultipleWindows(true)
                allowContentAccess = false
            }
            webviewDayNightHandler.applyDayAndNightSettingFromConfiguration(resources, settings)
        }

        // The URL extra is also a string resource ID, and -1 means none. For example, an intent
        // that carries only a title logs an error and finishes.
        if (intent.hasExtra(PRIVACY_URL_RESOURCE) && intent.getIntExtra(PRIVACY_URL_RESOURCE, -1) != -1) {
            privacyWebview?.loadUrl(getString(intent.getIntExtra(PRIVACY_URL_RESOURCE, -1)))
        } else {
            Timber.e("No privacy url resource provided to the activity, closing")
            finish()
        }
    }

    @Override override fun onDestroy() {
        super.onDestroy()
        // Frees the WebView's resources; the null check covers a layout without privacy_webview.
        privacyWebview?.destroy()
    }

    /**
     * The home (up) button finishes the activity; every item is reported as handled, whatever its
     * ID.
     */
    @Override override fun onOptionsItemSelected(item: MenuItem): Boolean {
        super.onOptionsItemSelected(item)
        when (item.itemId) {
            android.R.id.home -> finish()
        }
        return true
    }

    /**
     * Fills fields by hand from the application component, cast to its concrete implementation, so
     * any other component type throws ClassCastException here.
     */
    private fun injectDependencies() {
        (ComponentProvider.getApplicationComponent() as LiveApplicationComponentImpl).apply {
            injectedActivityDelegate = provideAccountAwareActivityDelegateProvider.get() as AccountAwareActivityDelegate
            injectedEventBusDelegate = provideEventBusDelegateProvider.get() as EventBusDelegate
            injectedTrackerHelper = provideTrackerProvider.get()
            injectedPreferences = providePreferencesProvider.get()
            injectedPinLockManagerModuleAdapter = pinLockManagerModuleAdapter()
            provideFeatureManagerProvider.get()
            injectedOrientationUtil = OrientationUtil
            webviewDayNightHandler = webviewDayNightHandlerProvider.get()
            customTabsLauncher = ApplicationModule_ProvideCustomTabsLauncherFactory.provideCustomTabsLauncher(applicationModule)
        }
    }

    companion object {
        /**
         * Intent extra keys; both values are Int resource IDs, not strings.
         */
        const val PRIVACY_URL_RESOURCE = "privacy_url_resource"
        const val PRIVACY_TITLE_RESOURCE = "privacy_title_resource"
    }
}
