/*
 * Holds three prebuilt composable lambdas for the onboarding detail screen as fields of a nested
 * object. Each lambda instance is created once, when the object is initialised, and can then be
 * passed around without being rebuilt on recomposition.
 */
package com.meltarix.portal.mail.maillist.view.oneinbox

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.meltarix.portal.mail.maillist.R

internal object ComposableSingletons {
    object OIOnBoardingDetailActivityKt {

        /**
         * Takes a String it never reads and draws the crown drawable filling its bounds, with 2dp
         * left free on the end side. Color.Unspecified keeps the drawable's own colors instead of
         * tinting it.
         */
        @Suppress("MagicNumber")
        val lambda1: @Composable (String) -> Unit =
            { _ ->
                Icon(
                    painter = painterResource(id = R.drawable.ic_crown),
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(start = 0.dp, top = 0.dp, end = 2.dp, bottom = 0.dp),
                    contentDescription = "",
                    tint = Color.Unspecified,
                )
            }

        /**
         * Stacks the filter icon, the settings title and the settings detail, all centred. The
         * title's 10dp vertical padding separates it from the icon above and the detail below.
         */
        val lambda2: @Composable () -> Unit =
            {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center,
                ) {

                    Icon(
                        painter = painterResource(id = R.drawable.ic_filter),
                        contentDescription = ""
                    )

                    Text(
                        modifier = Modifier
                            .padding(horizontal = 0.dp, vertical = 10.dp),
                        text = stringResource(id = R.string.one_inbox_onboarding_settings_title),
                        style = extendedTypography.subtitle3,
                        textAlign = TextAlign.Center,
                        color = extendedColors.chipTextColor,
                    )

                    Text(
                        text = stringResource(id = R.string.one_inbox_onboarding_settings_detail),
                        style = MaterialTheme.typography.subtitle1,
                        textAlign = TextAlign.Center,
                        color = extendedColors.chipTextColor
                    )
                }
            }

        /**
         * The RowScope receiver fits a Button content slot. uppercase() without a locale argument
         * uses the invariant locale, so the label's casing does not depend on the device language.
         */
        val lambda3: @Composable RowScope.() -> Unit =
            {
                Text(text = stringResource(id = R.string.one_inbox_onboarding_go_back_button_text).uppercase())
            }
    }
}
