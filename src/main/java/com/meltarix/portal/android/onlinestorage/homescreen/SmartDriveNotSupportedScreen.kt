/*
 * Renders a centered notice that smart drive is not supported, plus one button whose taps go
 * straight to the caller's onClick, inside a Scaffold supplied with the caller's modifier.
 */
package com.meltarix.portal.android.onlinestorage.homescreen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.meltarix.portal.android.looksui.components.LooksButton
import com.meltarix.portal.android.onlinestorage.module.R

@Composable
fun SmartDriveNotSupportedScreen(
    modifier: Modifier,
    onClick: () -> Unit,
) {
    // The Scaffold's content padding is applied and then consumed, so inset-aware children inside
    // the Column do not pad again for the same system bars.
    Scaffold(
        modifier = modifier,
    ) { values ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(values)
                .consumeWindowInsets(values),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(stringResource(R.string.cloud_not_supported))
            // The button does nothing itself; the caller's onClick decides what switching the
            // account means.
            LooksButton(onClick = onClick) {
                Text(stringResource(R.string.cloud_not_supported_switch_account))
            }
        }
    }
}
