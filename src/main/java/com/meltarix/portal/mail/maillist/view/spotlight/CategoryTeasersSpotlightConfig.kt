/*
 * Singleton spotlight setup for category teasers: fixed text, rectangular hole, and one mutable
 * position shared by all users.
 */
package com.meltarix.portal.mail.maillist.view.spotlight

import androidx.compose.ui.geometry.Rect

import com.meltarix.portal.mail.maillist.R

internal object CategoryTeasersSpotlightConfig : SpotlightConfig {

    override val textRes: Int =
        R.string.spotlight_category_teasers_text

    /**
     * Starts empty and is mutable, so whoever measures the target must set it before it is used.
     */
    override var position: Rect = Rect.Zero

    override val shape: HollowShape.Rectangle =
        HollowShape.Rectangle
}
