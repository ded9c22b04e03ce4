package com.meltarix.portal.android.lib.moduleintegrator.host

import androidx.annotation.DrawableRes

/**
 * The host's floating action button, as the modules drive it.
 */
interface FabDelegate {
    fun isOrWillBeHidden(): Boolean

    fun isOrWillBeShown(): Boolean

    fun show()

    fun hide()

    /** Right and bottom margins of the button, for the window insets. */
    fun applyInsets(marginRight: Int, marginBottom: Int)

    fun setDrawable(@DrawableRes drawableId: Int)

    fun setOnClickListener(onClickListener: () -> Unit)

    fun setContentDescription(contentDescription: String)
}
