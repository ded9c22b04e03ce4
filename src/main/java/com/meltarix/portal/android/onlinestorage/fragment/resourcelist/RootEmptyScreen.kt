/*
 * Empty-screen variant for the root that wraps a single EmptyScreenState.
 */
package com.meltarix.portal.android.onlinestorage.fragment.resourcelist

import com.meltarix.portal.android.onlinestorage.core.ui.emptystate.EmptyScreenState

data class RootEmptyScreen(val state: EmptyScreenState) : EmptyScreenType
