/*
 * Shows an account deletion web page inside a Compose screen and turns its outcome into this
 * activity's result. onCreate sets up an edge-to-edge window, reads the page address from the
 * "extra-url" extra and hands it to AccountDeletionScreen. That screen hosts a WebView whose
 * AccountDeletionWebViewClient watches each navigation: the success link sets RESULT_OK and
 * finishes, mailto: links go to openMailApp, and the top bar button sets RESULT_CANCELED and
 * finishes. The bottom inset is worked out in Compose and passed to the client, which appends a
 * spacer of that height after each page load.
 */
package com.meltarix.portal.android.onlinestorage.activity

import com.meltarix.portal.android.onlinestorage.module.cloudcore.utils.extension.brandedStatusBar
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.WindowCompat
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.components.LooksIconButton
import com.meltarix.portal.android.looksui.components.LooksTopAppBar2

class AccountDeletionActivity : BaseActivity() {

    /**
     * Intercepts the account deletion success and mailto: urls and pads the bottom of the loaded page
     * by the given inset so its content is not hidden behind the navigation bar.
     */
    class AccountDeletionWebViewClient(
        private val bottomInsetPx: Int,
        val onAccountDeleted: () -> Unit,
        val onMaiTo: (String) -> Unit
    ) : WebViewClient() {
        @Suppress("OVERRIDE_DEPRECATION")
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // When request is null, request?.url is null and its toString() gives the text "null",
            // which matches neither prefix below and falls through to the default handling.
            val url = request?.url.toString()

            // Returning true stops the WebView from trying to load this custom scheme and only
            // fires the callback.
            if (url.startsWith("web://account-deletion-success")) {
                onAccountDeleted()
                return true
            }

            // A WebView cannot open mailto: itself, so the link is handed out instead of being
            // loaded.
            if (url.startsWith("mailto:")) {
                onMaiTo(url)
                return true
            }

            // The default WebViewClient answer is false, which lets the WebView load every other
            // address itself.
            return super.shouldOverrideUrlLoading(view, request)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // This runs after every finished page, so each page the user navigates to gets its own
            // spacer. The height is the value captured when the client was built in the factory.
            view?.evaluateJavascript("""
                (function() {
                    var spacer = document.createElement('div');
                    spacer.style.height = '${bottomInsetPx}px';
                    spacer.style.width = '100%';
                    spacer.style.background = 'transparent';
                    document.body.appendChild(spacer);
                })();
                """.trimIndent(), null)
        }
    }

    /**
     * JavaScript has to be on so the client's onPageFinished script can append the spacer.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Composable
    fun AccountDeletionScreen(
        url: String,
        onCancel: () -> Unit,
        onAccountDeleted: () -> Unit,
        onMailTo: (String) -> Unit,
    ) {
        Scaffold(
            topBar = {
                LooksTopAppBar2(
                    title = {},
                    navigationIcon = {
                        LooksIconButton(
                            onClick = onCancel,
                            content = {}
                        )
                    },
                )
            },
            content = { paddingValues ->
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues)
                        //These two lines below makes sure the navigation bar doesn't feature edge-to-edge and doesn't overlap with the webView being rendered
                        .consumeWindowInsets(paddingValues)
                        .windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Horizontal)),
                    contentAlignment = Alignment.TopStart
                ) {
                    val density = LocalDensity.current
                    val bottomInsetPx = with(density) {
                        // Navigation bar height plus an 8 dp margin, both in pixels. For example,
                        // a 48 dp bar at density 2.0 gives 96 + 16 = 112 px.
                        WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding().roundToPx() + 8.dp.roundToPx()
                    }
                    // The factory builds the WebView and its client once. The page is loaded in
                    // update, which runs after the view is created.
                    AndroidView(
                        factory = { context ->
                            WebView(context).apply {
                                settings.javaScriptEnabled = true
                                settings.builtInZoomControls = true
                                settings.displayZoomControls = false
                                settings.allowContentAccess = false
                                webViewClient = AccountDeletionWebViewClient(
                                    bottomInsetPx = bottomInsetPx,
                                    onAccountDeleted = onAccountDeleted,
                                    onMaiTo = onMailTo
                                )
                            }
                        },
                        update = { webView ->
                            webView.loadUrl(url)
                        },
                        modifier = Modifier
                            .fillMaxSize(),
                    )
                }
            },
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge(statusBarStyle = brandedStatusBar())
        window.run {
            // Lets the content draw behind the system bars, which the screen's inset padding then
            // compensates for.
            WindowCompat.setDecorFitsSystemWindows(this, false)
            statusBarColor = Color.TRANSPARENT
            navigationBarColor = Color.TRANSPARENT
            // Handle display cutout notches/cameras
            val cutoutMode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // The ALWAYS cutout mode only exists from API 30, so older devices fall back to
                // SHORT_EDGES.
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
            } else {
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
            if (attributes.layoutInDisplayCutoutMode != cutoutMode) {
                attributes.layoutInDisplayCutoutMode = cutoutMode
                // Changing the returned attributes object alone has no effect. Assigning it back
                // calls setAttributes so the window applies the new cutout mode, and only when the
                // mode actually changed.
                attributes = attributes
            }
            // The contrast-enforcement properties exist from API 29. Turning them off keeps the
            // transparent bars from getting a scrim.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                isStatusBarContrastEnforced = false
                isNavigationBarContrastEnforced = false
            }
        }

        // A missing extra throws IllegalStateException through error(), so the activity fails at
        // launch rather than showing an empty page.
        val url = intent.extras?.getString("extra-url")
            ?: error("An account deletion url must be provided")

        setContent {
            LooksTheme {
                // Each outcome callback sets the result before finish(), so the caller receives
                // RESULT_OK only after the success link is reached.
                AccountDeletionScreen(
                    url = url,
                    onCancel = {
                        setResult(RESULT_CANCELED)
                        finish()
                    },
                    onAccountDeleted = {
                        setResult(RESULT_OK)
                        finish()
                    },
                    onMailTo = ::openMailApp
                )
            }
        }
    }

    /** Hands a mailto: link of the deletion page to the mail app. */
    private fun openMailApp(mailtoUrl: String) {
        try {
            // ACTION_SENDTO with a mailto: address limits the choice to apps that handle mail.
            startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse(mailtoUrl)))
        } catch (e: ActivityNotFoundException) {
            // No app on the device handles mail links; the page stays as it is.
        }
    }
}
