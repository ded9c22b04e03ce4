/*
 * Wraps a single required image string for a promotion.
 */
package com.meltarix.portal.android.mail.mailsync.response

data class PromotionImage(
    val image: String,
)
