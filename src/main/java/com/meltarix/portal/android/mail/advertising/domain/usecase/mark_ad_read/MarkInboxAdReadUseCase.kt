/*
 * Marks one inbox ad, identified by its UUID, as read.
 */
package com.meltarix.portal.android.mail.advertising.domain.usecase.mark_ad_read

interface MarkInboxAdReadUseCase {
    suspend operator fun invoke(adUuid: String)
}
