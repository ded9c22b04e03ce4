/*
 * Pairs one inbox ad's data with the list of its images, as a single value with data-class
 * equality.
 */
package com.meltarix.portal.mail.maillist.data

import com.meltarix.portal.android.database.room.entities.InboxAdImage
import com.meltarix.portal.android.mail.advertising.room.entity.inboxad.InboxAdData

data class InboxAdWithImages(
    val inboxAdData: InboxAdData,
    val images: List<InboxAdImage>
)
