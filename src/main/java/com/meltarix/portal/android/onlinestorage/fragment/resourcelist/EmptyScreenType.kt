package com.meltarix.portal.android.onlinestorage.fragment.resourcelist

/**
 * The kinds of Compose empty screen that EmptyStateViewManager.showState draws.
 */
sealed interface EmptyScreenType
