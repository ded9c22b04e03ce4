/*
 * A string tagged with its TextType; Product uses it for titles and bullets.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice.domain.model

data class Text(
    val text: String,
    val type: TextType,
)
