/*
 * Models a purchase button as one of two variants. Any button exposes text, link, premium flag,
 * badge and type, but headline and description exist only on HeadlineButton.
 */
package com.meltarix.portal.android.inapppurchase.ui.model

sealed class UiButton {

    data class SimpleButton(
        override val text: String,
        override val link: String?,
        override val isPremium: Boolean?,
        override val badge: String?,
        override val type: String?,
) : UiButton()

    data class HeadlineButton(
        override val text: String,
        val headline: String,
        override val link: String?,
        val description: String?,
        override val isPremium: Boolean?,
        override val badge: String?,
        override val type: String?,
    ) : UiButton()

    /**
     * Both variants override these through constructor properties, so code holding a plain
     * UiButton can render its text and link without checking the variant.
     */
    abstract val text: String
    abstract val link: String?
    abstract val isPremium: Boolean?
    abstract val badge: String?
    abstract val type: String?
}
