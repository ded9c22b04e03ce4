/*
 * Composable that forwards its five arguments unchanged, in the same order, to
 * CreateMomentContent, adding no layout or logic of its own.
 */
package com.meltarix.portal.android.onlinestorage.moments.create

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.meltarix.portal.apps.android.core.analytics.AnalyticsHelper

@Composable
fun CreateMomentContentInvoker(
    state: CreateMoment.State,
    textFieldState: TextFieldState,
    onAction: () -> Unit,
    modifier: Modifier,
    analyticsHelper: AnalyticsHelper
) {
    // Arguments are positional, so their order must match CreateMomentContent's parameter list.
    CreateMomentContent(
        state,
        textFieldState,
        onAction,
        modifier,
        analyticsHelper
    )
}
