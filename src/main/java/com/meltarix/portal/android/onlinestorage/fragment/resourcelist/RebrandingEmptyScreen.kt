/*
 * Empty-screen variant built from a RebrandingEmptyScreenState, with an optional composable footer
 * that stays null unless one is passed in.
 */
package com.meltarix.portal.android.onlinestorage.fragment.resourcelist

import androidx.compose.runtime.Composable
import com.meltarix.portal.android.onlinestorage.core.ui.emptystate.RebrandingEmptyScreenState

internal data class RebrandingEmptyScreen(
    val state: RebrandingEmptyScreenState,
    val footer: (@Composable () -> Unit)? = null
) : EmptyScreenType
