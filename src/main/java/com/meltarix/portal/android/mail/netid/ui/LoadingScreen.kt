/*
 * Shows the netID loading screen: a logo, a title, a subtitle that depends on the login type, a
 * looping animation and a "powered by" logo, plus, once the state says to proceed, a WebView that
 * loads the shared login URL. The WebView is composed hidden at zero size so its page loads in the
 * background, and for a hard login it takes the place of the loading content once the page has
 * finished loading. Web client callbacks turn redirects, new-window requests and errors into side
 * effects passed to sendSideEffect. Nothing is drawn while sharedLoginUrl is null.
 */
package com.meltarix.portal.android.mail.netid.ui

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.google.accompanist.web.WebView
import com.google.accompanist.web.rememberWebViewState
import com.meltarix.portal.android.lib.application.getWebViewUserAgent
import com.meltarix.portal.android.looksui.LocalLooksColors
import com.meltarix.portal.android.looksui.LocalLooksTypography
import com.meltarix.portal.android.looksui.ProvideLocalContentColor
import com.meltarix.portal.android.looksui.components.LooksLottieAnimation
import com.meltarix.portal.android.looksui.looksContentColorFor
import com.meltarix.portal.android.mail.netid.R
import timber.log.Timber

/**
 * Text colour shared by both subtitle variants.
 */
internal val NET_ID_GREEN = Color(0xFF76B82A)

@Suppress("LongMethod")
@Composable
internal fun LoadingScreen(state: NetIdState.LoadingScreenState, sendSideEffect: (NetIdSideEffect) -> Unit) {
    // Everything below depends on a non-null URL; with a null URL this composable emits nothing.
    state.sharedLoginUrl?.let { sharedLoginUrl ->
        var isNetIdWebviewShown by remember { mutableStateOf(false) }
        // The webview stays invisible until a hard login page has finished loading
        val showWebview = state.loginType == LoginType.HARD_LOGIN && isNetIdWebviewShown
        // A zero size with zero alpha keeps the WebView composed and loading while invisible.
        // Switching to fillMaxSize later changes only the modifier at the same call site, so the
        // loaded WebView is kept.
        val loaderAndWebviewModifier = if (showWebview) Modifier.fillMaxSize() else Modifier.size(0.dp).alpha(0f)

        // The WebView is composed only after shouldProceedToNext becomes true.
        if (state.shouldProceedToNext) {
            NetIdWebview(
                loaderAndWebviewModifier,
                sharedLoginUrl,
                state.redirectUriBase,
                { isNetIdWebviewShown = true },
                sendSideEffect
            )
        }

        // The loader stays unless the WebView is both composed and visible. For a soft login,
        // showWebview is always false, so the loader remains even after the page loads.
        if (!showWebview || !state.shouldProceedToNext) {
            LoadingContent(state)
        }
    }
}

@Suppress("LongMethod")
@Composable
private fun LoadingContent(state: NetIdState.LoadingScreenState) {
    Column(
        modifier = Modifier
            .padding(horizontal = 18.dp)
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // In landscape the top spacer shrinks from 100dp to 16dp so more content fits before
        // scrolling.
        val landscapeMode = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
        // The logo and animation take a content colour derived from the theme background.
        val logoAndAnimationContentColor = LocalLooksColors.current.background.looksContentColorFor()

        ProvideLocalContentColor(logoAndAnimationContentColor) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(if (landscapeMode) 16.dp else 100.dp))
                val logo = R.drawable.ic_logo_netid
                Image(painter = painterResource(logo), contentDescription = null, modifier = Modifier.width(90.dp))
                Spacer(modifier = Modifier.height(24.dp))

                val title = state.title
                val subTitle = state.subTitle
                val titleStyle = LocalLooksTypography.current.h6

                Text(
                    text = title,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    style = titleStyle
                )
                Spacer(modifier = Modifier.height(18.dp))
                // A hard login shows the subtitle unchanged; every other login type inserts the
                // account name.
                when (state.loginType) {
                    LoginType.HARD_LOGIN -> HardLoginSubtitle(subTitle)
                    else -> SoftLoginSubtitle(subTitle, state.accountName)
                }

                Spacer(modifier = Modifier.height(24.dp))

                NetIdLoadingAnimation()
            }

            // SpaceBetween in the outer column pushes this "powered by" block to the bottom.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(stringResource(R.string.powered_by), style = LocalLooksTypography.current.body3)
                Spacer(Modifier.height(8.dp))
                // Only the DrawableResourceIcon form of poweredByLogo is handled here; any other
                // NetIdIcon makes this cast throw.
                val poweredByLogo = state.poweredByLogo as NetIdIcon.DrawableResourceIcon
                Image(
                    painter = painterResource(poweredByLogo.id),
                    contentDescription = null,
                    modifier = Modifier.width(48.dp)
                )
                Spacer(Modifier.height(18.dp))
            }
        }
    }
}

@Composable
@SuppressWarnings("LongMethod")
private fun NetIdWebview(
    modifier: Modifier,
    sharedLoginUrl: String,
    redirectUriBase: String,
    onLoadFinished: () -> Unit,
    sendSideEffect: (NetIdSideEffect) -> Unit
) {
    // The WebView state is remembered per URL, so a new sharedLoginUrl starts a new load.
    val state = rememberWebViewState(url = sharedLoginUrl)
    val isInEditMode = LocalInspectionMode.current
    // The client is remembered without keys, so it keeps the sendSideEffect captured in the first
    // composition.
    val chromeClient = remember {
        // A page's request for a new window is forwarded as OpenCustomTab with the value the
        // chrome client passes.
        NetIdWebChromeClient {
            sendSideEffect(OpenCustomTab(it))
        }
    }
    val client = remember {
        NetIdWebviewClient(
            redirectUriBase,
            {
                // If sending the redirect throws, the failure is logged and reported as an unknown
                // netID error instead of propagating.
                try {
                    sendSideEffect(Redirect(true, null, it))
                } catch (e: Exception) {
                    Timber.e("Can't redirect to the partner app due to ${e.message}.")
                    sendSideEffect(HandleError(NetIdError.NETID_ERROR_UNKNOWN))
                }
            },
            { error ->
                sendSideEffect(HandleError(error))
            },
            onLoadFinished
        )
    }
    // In preview or inspection mode the settings are left untouched; the lambda is rebuilt only
    // when that mode changes.
    val onWebviewCreated: (android.webkit.WebView) -> Unit = remember(isInEditMode) {
        {
            if (!isInEditMode) {
                it.settings.javaScriptEnabled = true
                // Multiple-window support is required for the chrome client to receive new-window
                // requests from the page.
                it.settings.setSupportMultipleWindows(true)

                it.settings.userAgentString = it.context.getWebViewUserAgent(it.settings)
            }
        }
    }

    WebView(
        state = state,
        modifier = modifier,
        captureBackPresses = false,
        onCreated = onWebviewCreated,
        client = client,
        chromeClient = chromeClient
    )
}

@Composable
private fun HardLoginSubtitle(subTitle: String) {
    val subTitleText = subTitle
    val subTitleStyle = LocalLooksTypography.current.subtitle2

    Text(
        text = subTitleText,
        color = NET_ID_GREEN,
        style = subTitleStyle,
        textAlign = TextAlign.Center
    )
}

@Composable
private fun SoftLoginSubtitle(subTitle: String, accountName: String) {
    // Every "%s" is replaced. For example, "Continue as %s" with "anna" becomes "Continue as
    // anna", so tokenIndex is 12 and the bold range spans 12 to 16. indexOf marks only the first
    // occurrence of the name.
    val subTitleText = subTitle.replace("%s", accountName)
    val subTitleStyle = LocalLooksTypography.current.subtitle2

    val tokenIndex = subTitleText.indexOf(accountName)
    val annotatedString = AnnotatedString(
        subTitleText,
        spanStyles = listOf(
            AnnotatedString.Range(
                SpanStyle(fontWeight = FontWeight.Bold),
                start = tokenIndex,
                end = tokenIndex + accountName.length
            )
        )
    )

    Text(
        text = annotatedString,
        color = NET_ID_GREEN,
        style = subTitleStyle,
        textAlign = TextAlign.Center
    )
}

@Composable
private fun NetIdLoadingAnimation() {
    // The composition loads asynchronously and is null until it is ready.
    val lottieComposition by rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(R.raw.netid_loading_animation)
    )

    // The animation loops for as long as the loader is shown.
    LooksLottieAnimation(
        composition = lottieComposition,
        modifier = Modifier.size(75.dp),
        iterations = LottieConstants.IterateForever
    )
}
