/*
 * Models a button read from a ButtonDTO as a plain button or a headline button with an optional
 * description, and maps each variant to the matching UiButton. Instances come from initOptional,
 * which picks the variant from the DTO.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice.domain.model

import com.meltarix.portal.android.inapppurchase.facadeservice.remote.models.base.ButtonDTO
import com.meltarix.portal.android.inapppurchase.ui.model.UiButton

sealed class ButtonBase(open val text: String) {

    data class Button(
        override val text: String,
    ) : ButtonBase(text)

    data class HeadlineButton(
        override val text: String,
        val headline: String,
        val description: String? = null,
    ) : ButtonBase(text)

    fun mapToUiButton(): UiButton = when (this) {
        is Button -> {
            UiButton.SimpleButton(text)
        }
        is HeadlineButton -> {
            UiButton.HeadlineButton(
                text = text,
                headline = headline,
                description = description,
            )
        }
    }

    companion object {
        fun initOptional(source: ButtonDTO?): ButtonBase? {
            val text = source?.text
            return when {
                // This also covers a null source, so source is smart-cast to non-null below; a DTO
                // without text gives null even if it has a headline.
                text == null -> null
                source.headline != null ->
                    HeadlineButton(
                        text = text,
                        headline = source.headline,
                        description = source.description,
                    )
                else -> Button(text)
            }
        }
    }
}
