package com.meltarix.portal.mail.maillist.view.spotlight

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.unit.Density

// to provide the needed data  to composables via modifiers (spot light target rect and spot shape)
class SpotlightParentData(
    val target: Rect,
    val screenWidth: Float,
    val spotlightShape: HollowShape
) : ParentDataModifier {

    /**
     * Replaces any parent data from outer modifiers, so the enclosing layout sees only this
     * target, width and shape.
     */
    override fun Density.modifyParentData(parentData: Any?) = this@SpotlightParentData
}
