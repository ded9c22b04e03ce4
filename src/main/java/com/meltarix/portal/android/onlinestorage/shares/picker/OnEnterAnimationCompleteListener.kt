package com.meltarix.portal.android.onlinestorage.shares.picker

/**
 * Told by the sharing picker activity when its enter animation has finished.
 */
interface OnEnterAnimationCompleteListener {
    fun onEnterAnimationCompleted()
}
