/*
 * Requests focus once when this enters composition, and again only if a different FocusRequester
 * is passed.
 */
package com.meltarix.portal.android.onlinestorage.moments.create

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.focus.FocusRequester

@Composable
internal fun RequestFocusOnStart(focusRequester: FocusRequester) {
    LaunchedEffect(focusRequester) { focusRequester.requestFocus() }
}
