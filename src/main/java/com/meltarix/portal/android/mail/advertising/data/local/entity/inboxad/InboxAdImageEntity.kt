/*
 * Holds one image of an inbox ad, tied to its ad through adId.
 */
package com.meltarix.portal.android.mail.advertising.data.local.entity.inboxad

import com.meltarix.portal.android.mail.advertising.domain.model.inboxad.AdImage

/**
 * Width and height may be null, so readers must handle an unknown size.
 */
data class InboxAdImageEntity(
    val id: Long,
    val adId: Long,
    override val url: String,
    override val clickUrl: String,
    override val measurePoints: List<String>,
    override val width: Int?,
    override val height: Int?,
) : AdImage
