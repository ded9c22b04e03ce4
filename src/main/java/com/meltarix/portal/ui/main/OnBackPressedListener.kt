package com.meltarix.portal.ui.main

/**
 * A child screen of [MainFragment] that handles back itself.
 */
interface OnBackPressedListener {
    /** Returns false when back was not consumed, so the activity finishes. */
    fun onBackPressed(): Boolean
}
