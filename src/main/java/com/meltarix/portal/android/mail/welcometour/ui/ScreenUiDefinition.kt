/*
 * Describes what one tour screen shows, in two layouts: a default one with an animation and
 * optional legal text, and a rebranding one with a static image and an optional body. Both key
 * their buttons by ButtonId.
 */
package com.meltarix.portal.android.mail.welcometour.ui

import androidx.annotation.DrawableRes
import com.meltarix.portal.android.mail.welcometour.domain.model.ButtonId
import com.meltarix.portal.android.mail.welcometour.domain.model.ScreenId

sealed interface ScreenUiDefinition {
    val screenId: ScreenId

    /**
     * Both implementations take a LinkedHashMap, so iterating the buttons follows insertion order.
     */
    val buttons: Map<ButtonId, ButtonUiDefinition>

    data class Default(
        override val screenId: ScreenId,
        val title: String,
        val body: String,
        @DrawableRes val animation: Int,
        val legalText: String?,
        val tipTitle: String?,
        val tipBody: String?,
        override val buttons: LinkedHashMap<ButtonId, ButtonUiDefinition>,
    ) : ScreenUiDefinition

    data class GmxRebranding(
        override val screenId: ScreenId,
        val title: String,
        val body: String?,
        @DrawableRes val image: Int,
        val tipTitle: String?,
        val tipBody: String?,
        override val buttons: LinkedHashMap<ButtonId, ButtonUiDefinition>,
    ) : ScreenUiDefinition
}
