/*
 * Draws the mail list's bottom overlay, with a snackbar host above an animated block that holds a
 * floating action button and an ad banner. BottomOverlayContainer shows the snackbar described by
 * SnackbarState and reports the outcome through that state's callbacks, then through
 * onSnackbarDismissed. AdBanner places an Android View that was created elsewhere into the Compose
 * layout. MailListFab chooses which system-bar insets to pad based on the current brand.
 */
package com.meltarix.portal.mail.maillist.view.fab.container

import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.viewinterop.AndroidView
import com.meltarix.portal.android.designsystem.component.button.NovaFloatingButton
import com.meltarix.portal.android.designsystem.component.snackbar.NovaSnackbarHost
import com.meltarix.portal.android.designsystem.theme.LocalNovaBrand
import com.meltarix.portal.android.designsystem.theme.NovaBrand
import com.meltarix.portal.android.designsystem.theme.spacing.LocalNovaSpacing
import com.meltarix.portal.mail.maillist.viewmodel.fab.container.AdBannerState
import com.meltarix.portal.mail.maillist.viewmodel.fab.container.FabState
import com.meltarix.portal.mail.maillist.viewmodel.fab.container.SnackbarState
import java.util.UUID

@Composable
fun AdBanner(
    state: AdBannerState,
    modifier: Modifier,
) {
    val originalAdView = state.view
    val controlKey = state.instanceId
    // Keying on both the view and instanceId means a new view or a new instance id rebuilds the
    // AndroidView and runs the factory again; otherwise the same embedded view is kept across
    // recompositions.
    key(originalAdView, controlKey) {
        // A null view renders nothing, which leaves no space for a banner.
        if (originalAdView != null) {
            AndroidView(
                factory = {
                    val currentParent = originalAdView.getParent()

                    if (currentParent is ViewGroup) {
                        // A View can have only one parent, and adding one that is still attached
                        // elsewhere throws IllegalStateException, so it is detached before
                        // AndroidView adopts it.
                        currentParent.removeView(originalAdView)
                    }

                    originalAdView.setBackgroundColor(Color.Transparent.toArgb())

                    originalAdView.visibility = View.VISIBLE

                    originalAdView
                },
                modifier = modifier,
            )
        }
    }
}

@Composable
fun BottomOverlayContainer(
    modifier: Modifier = Modifier,
    showFab: Boolean,
    adBannerState: AdBannerState,
    fabState: FabState,
    snackbarState: SnackbarState,
    onSnackbarDismissed: () -> Unit,
) {
    // Held with remember only, so a new host is created after a configuration change;
    // lastShownSnackbarId is what carries over.
    val snackbarHostState = remember { SnackbarHostState() }

    // Saved across configuration changes so that a snackbar already shown is not shown again when
    // the effect restarts with the same id.
    val lastShownSnackbarId = rememberSaveable { mutableStateOf<UUID?>(null) }
    val context = LocalContext.current

    if (snackbarState is SnackbarState.Show) {
        // Keying on the id cancels a running effect, including a suspended showSnackbar, as soon
        // as a state with a different id arrives.
        LaunchedEffect(snackbarState.id) {
            // For example, after a rotation the effect restarts with the same id, and the saved id
            // matches it. The snackbar is then skipped unless shouldReshowAfterConfigChange is
            // true.
            if (snackbarState.shouldReshowAfterConfigChange || lastShownSnackbarId.value != snackbarState.id) {
                lastShownSnackbarId.value = snackbarState.id
                // Called before showSnackbar, which suspends until the snackbar leaves the screen,
                // so the state learns it was shown right away.
                snackbarState.onShown()
                val snackbarResult = snackbarHostState.showSnackbar(
                    message = snackbarState.message.resolve(context),
                    actionLabel =
                        snackbarState.snackbarUiAction?.actionLabel?.resolve(context),
                    withDismissAction = false,
                    duration = snackbarState.duration,
                )
                // Dismissed means the snackbar went away without its action being pressed.
                when (snackbarResult) {
                    SnackbarResult.Dismissed -> {
                        snackbarState.onDismiss()
                    }
                    SnackbarResult.ActionPerformed -> {
                        snackbarState.snackbarUiAction?.performAction?.invoke()
                    }
                }
                // Runs after either result, once the state-specific callback has finished.
                onSnackbarDismissed()
            }
        }
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier.fillMaxWidth(),
    ) {
        NovaSnackbarHost(
            state = snackbarHostState,
            modifier = Modifier.align(Alignment.CenterHorizontally),
        )

        // showFab controls the whole block, banner included. It enters by sliding up from one full
        // height below and disappears instantly.
        AnimatedVisibility(
            visible = showFab,
            enter = slideInVertically(
                initialOffsetY = { height -> height },
            ),
            exit = ExitTransition.None,
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.fillMaxWidth(),
            ) {
                // This flag hides only the button, while the banner under it stays governed by
                // showFab.
                if (fabState.isVisible) {
                    MailListFab(
                        fabState = fabState,
                        modifier = Modifier.align(Alignment.End),
                    )
                }
                AdBanner(
                    state = adBannerState,
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                )
            }
        }
    }
}

@Composable
fun MailListFab(fabState: FabState, modifier: Modifier) {
    val novaBrand = LocalNovaBrand.current
    // Computed once for the lifetime of this composable, since remember has no key. Only the Eue
    // brand also pads for the bottom system bar.
    val insets = remember {
        if (novaBrand == NovaBrand.Eue) {
            WindowInsetsSides.Right + WindowInsetsSides.Bottom
        } else {
            WindowInsetsSides.Right
        }
    }
    // The spacing padding is applied outside the window-inset padding, so the two add together.
    val padding = LocalNovaSpacing.current.m
    NovaFloatingButton(
        onClick = fabState.onClick,
        modifier = modifier
            .padding(padding)
            .windowInsetsPadding(
                WindowInsets.systemBars
                    .only(insets),
            )
            .semantics {
                // The test tag below lets UI tests locate the button, even though it is hidden
                // from accessibility services.
                hideFromAccessibility()
            }
            .testTag("compose_fab"),
    ) {
        Icon(
            imageVector = fabState.icon,
            contentDescription = fabState.contentDescription.getText(),
        )
    }
}
