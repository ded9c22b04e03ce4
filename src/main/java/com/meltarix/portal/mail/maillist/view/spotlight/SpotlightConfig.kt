/*
 * Supplies a spotlight's target rectangle, rectangle shape and text resource.
 */
package com.meltarix.portal.mail.maillist.view.spotlight

import androidx.compose.ui.geometry.Rect

interface SpotlightConfig {
    var position: Rect
    val shape: HollowShape.Rectangle
    val textRes: Int
}
