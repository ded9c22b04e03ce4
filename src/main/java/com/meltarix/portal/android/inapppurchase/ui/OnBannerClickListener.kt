package com.meltarix.portal.android.inapppurchase.ui

/**
 * Told when the user taps the premium ad banner; the fragment that hosts the banner implements it.
 */
interface OnBannerClickListener {
    fun onBannerClicked()
}
