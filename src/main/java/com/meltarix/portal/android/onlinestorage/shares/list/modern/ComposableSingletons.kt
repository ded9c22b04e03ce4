/*
 * Holds a composable that renders SharesMainScreen with default state and an empty trailing
 * lambda.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.modern

import androidx.compose.runtime.Composable

import com.meltarix.portal.android.onlinestorage.shares.list.modern.model.NewShares

internal val lambda1: @Composable () -> Unit = {
    SharesMainScreen(
        state = NewShares.State(),
    ) {
    }
}
