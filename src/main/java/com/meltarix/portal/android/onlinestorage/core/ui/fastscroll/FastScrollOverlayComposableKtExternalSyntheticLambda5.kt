package com.meltarix.portal.android.onlinestorage.core.ui.fastscroll

/**
 * Identity mapping: returns its argument unchanged.
 */
class FastScrollOverlayComposableKtExternalSyntheticLambda5 : (Int) -> Int {

    override fun invoke(value: Int): Int = value
}
