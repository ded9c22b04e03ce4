package com.meltarix.portal.android.inapppurchase.ui

/**
 * Sealed, so the when in toViewState covers every subtype without an else branch.
 */
sealed class UiContentBase(val isPlaceHolderData: Boolean = false)
