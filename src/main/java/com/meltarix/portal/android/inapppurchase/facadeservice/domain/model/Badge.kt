/*
 * Wraps TextDTO text in an inline value class; the optional factory returns null unless the DTO is
 * present with non-empty text.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice.domain.model

import com.meltarix.portal.android.inapppurchase.facadeservice.remote.models.base.TextDTO

@JvmInline
internal value class Badge(val text: String) {
    companion object {
        fun init(source: TextDTO): Badge = Badge(source.text)

        fun initOptional(source: TextDTO?): Badge? =
            source?.text?.takeIf { it.isNotEmpty() }?.let { Badge(it) }
    }
}
