/*
 * Shows an account deletion web page, whose address comes from the launching intent, in a WebView
 * under a top bar with a close button, and reports how the flow ended. The web view client watches
 * each navigation. A success redirect sets RESULT_OK and finishes. A mailto link opens a send
 * intent, sets RESULT_CANCELED and finishes. The close button finishes without setting a result.
 * Dependency injection must run before the content is set, because the WebView factory reads the
 * injected day/night handler.
 */
package com.meltarix.portal.ui.preferences.accountdeletion

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import com.meltarix.portal.android.lib.application.getWebViewUserAgent
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.components.LooksIconButton
import com.meltarix.portal.android.looksui.components.LooksTopAppBar
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.mail.R
import com.meltarix.portal.ui.BaseActivity
import com.meltarix.portal.ui.utils.WebviewDayNightHandler
import javax.inject.Inject

class AccountDeletionActivity : BaseActivity() {
    override fun getScreenName(): String = "account_deletion"

    @Inject
    lateinit var webViewDayNightHandler: WebviewDayNightHandler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val applicationComponent = ComponentProvider.getApplicationComponent()
        // This must come before setContent: the WebView factory reads the lateinit handler, and
        // would throw UninitializedPropertyAccessException if it were still unset.
        applicationComponent.inject(this)
        // When the extra is missing, error() throws IllegalStateException, so the activity cannot
        // start without a URL.
        val url = intent.extras?.getString(EXTRA_URL) ?: error("An account deletion url must be provided")
        setContent {
            LooksTheme {
                // The close callback only finishes, which leaves the caller with the platform
                // default result of RESULT_CANCELED.
                AccountDeletionScreen(
                    url,
                    ::finish,
                    { setResult(RESULT_OK); finish() },
                    {
                        val mailToIntent = Intent(
                            Intent.ACTION_SENDTO,
                            Uri.parse(it)
                        )
                        startActivity(mailToIntent)
                        // A mailto link counts as a cancelled deletion, even though the mail app
                        // has been started.
                        setResult(RESULT_CANCELED)
                        finish()
                    }
                )
            }
        }
    }

    @Composable
    fun AccountDeletionScreen(url: String, onBackClick: () -> Unit, onAccountDeleted: () -> Unit, onMailTo: (String) -> Unit) {
        Scaffold(
            topBar = {
                LooksTopAppBar(
                    navigationIcon = {
                        LooksIconButton(
                            onClick = onBackClick
                        ) {
                            Icon(
                                imageVector = Icons.Default.Close,
                                contentDescription = stringResource(id = R.string.button_back)
                            )
                        }
                    },
                )
            },
        ) { paddingValues ->
            AndroidView(
                factory = {
                    WebView(it).apply {
                        // JavaScript is switched on for the deletion page. Content provider access
                        // is switched off a few lines below.
                        settings.javaScriptEnabled = true
                        settings.builtInZoomControls = true
                        settings.displayZoomControls = false
                        settings.userAgentString = it.getWebViewUserAgent(settings)
                        settings.allowContentAccess = false
                        webViewClient = AccountDeletionWebViewClient(onAccountDeleted, onMailTo)
                        // Dark or light rendering follows the configuration held in the resources
                        // at the moment the view is built.
                        webViewDayNightHandler.applyDayAndNightSettingFromConfiguration(resources, settings)
                    }
                },
                update = {
                    it.loadUrl(url)
                },
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
            )
        }
    }

    // Intercepts the success redirect and mailto links, everything else loads in the web view
    class AccountDeletionWebViewClient(val onAccountDeleted: () -> Unit, private val onMaiTo: (String) -> Unit) : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            val targetUrl = request.url.toString()

            return when {
                targetUrl.startsWith("web://account-deletion-success") -> {
                    onAccountDeleted()
                    true
                }
                targetUrl.startsWith("mailto:") -> {
                    onMaiTo(targetUrl)
                    true
                }
                else -> {
                    // For every other URL the base client's decision is used, and the WebView
                    // loads the page normally.
                    super.shouldOverrideUrlLoading(view, request)
                }
            }
        }
    }

    companion object {
        /**
         * Callers store the deletion URL under this key, and onCreate reads it back from the
         * intent extras.
         */
        const val EXTRA_URL = "extra-url"
    }
}
