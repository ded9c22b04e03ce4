/*
 * Builds the navigation drawer footer in Compose: an optional offer row, rows that open the
 * settings, help and feedback, and about screens, and a separate lock row. NavigationDrawerFooter
 * decides which rows appear and sends offer visibility and clicks to the view model in params when
 * params is present. Each row hands its label resource, icon and click lambda to
 * NavDrawerFooterListItem for layout. DrawerLockLayout is built on its own: a click first marks
 * the pin lock manager locked and then asks it to show the lock on the hosting Activity.
 */
package com.meltarix.portal.navigationDrawer.ui

import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.meltarix.portal.android.looksui.LocalLooksTypography
import com.meltarix.portal.android.mail.commons.esim.ESimOfferType
import com.meltarix.portal.helpandfeedback.ui.HelpAndFeedbackActivity
import com.meltarix.portal.mail.R
import com.meltarix.portal.navigationDrawer.compose.LocalNavDrawerSectionColor
import com.meltarix.portal.navigationDrawer.compose.NavDrawerDivider
import com.meltarix.portal.navigationDrawer.compose.NavDrawerFooterListItem
import com.meltarix.portal.ui.preferences.AboutActivity
import com.meltarix.portal.ui.settings.SettingsActivity

/**
 * This is the only footer row with a test tag, so UI tests can find it as "navDrawerSettings".
 */
@Composable
fun AppSettingsLayout(onClick: () -> Unit) {
    NavDrawerFooterListItem(
        labelRes = R.string.settings_action,
        onClick = onClick,
        testTag = "navDrawerSettings",
        icon = {
            Icon(
                painter = painterResource(id = R.drawable.ic_settings),
                contentDescription = null
            )
        }
    )
}

/**
 * Unlike the settings row, this row has no test tag.
 */
@Composable
fun InfoLegalLayout(onClick: () -> Unit) {
    NavDrawerFooterListItem(
        labelRes = R.string.about,
        onClick = onClick,
        icon = {
            Icon(
                painter = painterResource(id = R.drawable.ic_info),
                contentDescription = null
            )
        }
    )
}

@Composable
fun HelpAndFeedbackLayout(onClick: () -> Unit) {
    NavDrawerFooterListItem(
        labelRes = R.string.help_and_feedback,
        onClick = onClick,
        icon = {
            Icon(
                painter = painterResource(id = R.drawable.ic_help),
                contentDescription = null
            )
        }
    )
}

/**
 * Draws the offer row with an external-link trailing icon and a divider below it, and reports
 * through onVisibilityChanged whether enough of the icon is on screen.
 */
@Composable
fun EsimOfferLayout(
    type: ESimOfferType,
    onVisibilityChanged: (Boolean) -> Unit,
    onClick: () -> Unit
) {
    // The when covers both enum values with no else branch, so a new ESimOfferType value will not
    // compile until it gets a title here.
    val title = when (type) {
        ESimOfferType.ESIM -> R.string.sidemenu_esim_offer_for_device_with_esim
        ESimOfferType.MOBILFUNK -> R.string.sidemenu_mobilfunk_offer_for_device_without_esim
    }
    NavDrawerFooterListItem(
        labelRes = title,
        onClick = onClick,
        icon = {
            Icon(
                modifier = Modifier
                    .size(24.dp)
                    // reports whether the icon is visible on screen whenever its position changes
                    .composed {
                        // The row counts as visible once at least ten percent of the icon's
                        // laid-out height lies inside the window bounds.
                        val visibilityThresholdPercent = 10
                        // Keyed on the threshold and the callback, so onGloballyPositioned keeps
                        // the same lambda until the caller passes a different callback.
                        val onPositioned = remember(visibilityThresholdPercent, onVisibilityChanged) {
                            { coordinates: LayoutCoordinates ->
                                val height = coordinates.size.height
                                // boundsInWindow clips to the window, so this is only the
                                // on-screen part. For example, with a height of 63 px, 6 px
                                // visible gives 600 >= 630, which is false, and 7 px gives 700 >=
                                // 630, which is true.
                                val visibleHeight = coordinates.boundsInWindow().height
                                // The height > 0 check makes a zero-height layout report false,
                                // because 0 >= 0 would otherwise report it as visible.
                                onVisibilityChanged(
                                    height > 0 && visibleHeight * 100 >= height * visibilityThresholdPercent
                                )
                            }
                        }
                        // This fires on every global reposition, such as scrolling, so the
                        // callback can receive the same value many times in a row.
                        Modifier.onGloballyPositioned(onPositioned)
                    },
                painter = painterResource(id = R.drawable.e_sim_icon),
                contentDescription = null
            )
        },
        trailing = {
            Icon(
                painter = painterResource(id = R.drawable.ic_external_link),
                contentDescription = null
            )
        }
    )
    NavDrawerDivider()
}

@Composable
fun DrawerLockLayout(
    params: NavigationDrawerParams,
    rippleRadius: Dp
) {
    val context = LocalContext.current
    // The insets padding keeps the clickable area clear of a left display cutout and of the bottom
    // or left navigation bar.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .fillMaxWidth()
            .windowInsetsPadding(WindowInsets.displayCutout.only(WindowInsetsSides.Left))
            .windowInsetsPadding(WindowInsets.navigationBars.only(WindowInsetsSides.Bottom + WindowInsetsSides.Left))
            .composed {
                // composed is needed so that remember can hold the interaction source, and the
                // ripple is unbounded with the radius the caller gives.
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = false, radius = rippleRadius),
                    enabled = true,
                    onClickLabel = null,
                    onClick = {
                        val pinLockManager = params.pinLockManager
                        pinLockManager.setLocked()
                        (context as? Activity)?.let {
                            // If the context is not an Activity, the state is still set to locked,
                            // but no lock screen is shown from here.
                            pinLockManager.showPinLockIfNeeded(it)
                        }
                    }
                )
            }
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // The label comes from the mailview module's R, not the mail R imported above.
            Text(
                text = stringResource(id = com.meltarix.portal.mailview.R.string.lock_app),
                style = LocalLooksTypography.current.subtitle1
            )

            Icon(
                painter = painterResource(id = R.drawable.ic_lock),
                contentDescription = null,
                tint = LocalNavDrawerSectionColor.current
            )
        }
    }
}

/**
 * The offer row is shown only when type is non-null. A null params still draws every row, but the
 * offer callbacks then do nothing.
 */
@Composable
fun NavigationDrawerFooter(
    type: ESimOfferType?,
    params: NavigationDrawerParams? = null
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val context = LocalContext.current
        type?.let {
            EsimOfferLayout(
                it,
                { visible -> params?.viewModel?.eSimTileVisibilityChanged(visible) },
                { params?.viewModel?.eSimTileClicked() }
            )
        }

        // Each row starts its screen with an explicit Intent built from the composition's
        // LocalContext.
        AppSettingsLayout { context.startActivity(Intent(context, SettingsActivity::class.java)) }

        HelpAndFeedbackLayout { context.startActivity(Intent(context, HelpAndFeedbackActivity::class.java)) }

        InfoLegalLayout { context.startActivity(Intent(context, AboutActivity::class.java)) }

        // Adds 10 dp of empty space below the last row.
        Spacer(modifier = Modifier.size(10.dp))
    }
}
