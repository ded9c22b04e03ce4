/*
 * Builds the login main screen on a NovaScaffold whose top bar and body both depend on
 * MainScreenState. The body picks its view from the ordinal of state.screen: ordinal 0 shows the
 * slogan, the caller's content and a snackbar host through MainScreenContent, and ordinal 1 shows
 * a centred loading indicator. MainScreenContent stacks the slogan above the content in a column
 * and uses a ConstraintSet to pin the snackbar host to the bottom edge.
 */
package com.meltarix.portal.android.mail.login.mainscreen.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import com.meltarix.portal.android.designsystem.component.indicator.NovaLoadingIndicator
import com.meltarix.portal.android.designsystem.foundation.layout.Gap
import com.meltarix.portal.android.designsystem.foundation.layout.NovaScaffold
import com.meltarix.portal.android.designsystem.theme.spacing.LocalNovaSpacing
import com.meltarix.portal.android.designsystem.theme.typography.LocalNovaTypography
import com.meltarix.portal.android.mail.login.R
import com.meltarix.portal.android.mail.login.mainscreen.models.AccountsSetupState
import com.meltarix.portal.android.mail.login.mainscreen.models.MainScreenState
import com.meltarix.portal.authentication.login.AppBrand

@Composable
fun MainScreen(
    state: MainScreenState,
    snackbarHostState: SnackbarHostState,
    setupMoreAccountContent: @Composable () -> Unit,
    content: @Composable () -> Unit,
    onAccountSetupClick: () -> Unit
) {
    // The top bar stays empty unless accountsSetupState is SetupMoreAccount, when the caller's
    // setupMoreAccountContent fills it.
    NovaScaffold(
        topBar = {
            if (state.accountsSetupState == AccountsSetupState.SetupMoreAccount) {
                setupMoreAccountContent()
            }
        },
        content = {
            val modifier = Modifier
                .fillMaxSize()
                .padding(it)

            // First screen constant shows the content, second one the loading indicator
            when (state.screen.ordinal) {
                // Both branches share one modifier that fills the screen and applies the
                // scaffold's inner padding. Any ordinal other than 0 or 1 falls through to the
                // else branch and throws during composition.
                0 -> {
                    MainScreenContent(
                        snackbarHostState = snackbarHostState,
                        modifier = modifier,
                        slogan = {
                            if (state.authenticationConfig.appBrand != AppBrand.ONE_AND_ONE) {
                                // The slogan, with a gap of the theme's m spacing above it, is
                                // shown for every brand except ONE_AND_ONE, which gets no slogan.
                                Gap(
                                    Modifier
                                        .fillMaxWidth()
                                        .height(LocalNovaSpacing.current.m)
                                )
                                Text(
                                    text = stringResource(R.string.brand_slogan),
                                    textAlign = TextAlign.Center,
                                    style = LocalNovaTypography.current.headlineMedium
                                )
                            }
                        },
                        content = content,
                        onAccountSetupClick = onAccountSetupClick
                    )
                }

                1 -> Box(
                    modifier = modifier,
                    contentAlignment = Alignment.TopStart
                ) {
                    // Modifier.align overrides the Box's TopStart default for this child, so the
                    // indicator is centred.
                    NovaLoadingIndicator(
                        modifier = Modifier.align(
                            alignment = Alignment.Center
                        )
                    )
                }

                else -> throw NoWhenBranchMatchedException()
            }
        }
    )
}

@Composable
internal fun MainScreenContent(
    snackbarHostState: SnackbarHostState,
    modifier: Modifier,
    slogan: @Composable ColumnScope.() -> Unit,
    content: @Composable () -> Unit,
    onAccountSetupClick: () -> Unit
) {
    // Only the snackbar gets a constraint; the column has no entry in the set, so it stays in its
    // default top-start place.
    val constraintSet = ConstraintSet {
        val snackbar = createRefFor("snackbar")
        constrain(snackbar) {
            // Linking only the bottom makes the snackbar overlay the lower edge of the column
            // instead of pushing it up.
            bottom.linkTo(parent.bottom)
        }
    }
    ConstraintLayout(constraintSet, modifier = modifier) {
        Column {
            // The slogan runs in the Column's scope before the content, so it always sits above
            // it.
            slogan()
            content()
        }
        // This host's layoutId must equal the "snackbar" key given to createRefFor, or the bottom
        // constraint is not applied to it.
        SnackbarHost(
            hostState = snackbarHostState,
            modifier = Modifier.layoutId("snackbar")
        )
    }
}
