/*
 * Holds one image of an inbox ad as an AdImage, tied to its ad by adId alongside its own id; width
 * and height may be null.
 */
package com.meltarix.portal.android.mail.advertising.data.local.entity.inboxad

import com.meltarix.portal.android.mail.advertising.domain.model.inboxad.AdImage

data class EndlessInboxAdImageEntity(
    val id: Long,
    val adId: Long,
    override val url: String,
    override val clickUrl: String,
    override val measurePoints: List<String>,
    override val width: Int?,
    override val height: Int?

) : AdImage
