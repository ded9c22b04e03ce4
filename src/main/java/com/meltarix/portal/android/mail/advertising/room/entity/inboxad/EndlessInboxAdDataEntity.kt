/*
 * Carries one endless inbox ad as a data class implementing AdData: content, tracking URL lists,
 * targeting map and flags. Only isRead, isDeleted and lastTracked are mutable. Omitted fields fall
 * back to defaults: adId 0, a random UUID, insertion time from the system clock, and folder
 * "inbox".
 */
package com.meltarix.portal.android.mail.advertising.room.entity.inboxad

import com.meltarix.portal.android.lib.ExcludeFromJacocoGeneratedReport
import com.meltarix.portal.model.MessageType
import java.util.UUID

/**
 * Because uuid and insertTimeStamp default per construction, two otherwise identical instances
 * built without them compare unequal. The var fields take part in equals and hashCode, so changing
 * one alters the hash of an instance already stored in a hash set.
 */
@ExcludeFromJacocoGeneratedReport
data class EndlessInboxAdDataEntity(

    val adId: Long = 0,
    val uuid: String = UUID.randomUUID().toString(),
    val sender: String,
    val subject: String,
    val preview: String,
    val promotext: String,
    val type: MessageType,
    val contentUrl: String,
    val optoutUrl: String,
    val targeting: Map<String, String>,
    val expiresAt: Long,
    val iconUrl: String,
    val avatarIconUri: String,
    val deleteTrackingUrls: List<String>,
    val displayTrackingUrls: List<String>,
    val clickTrackingUrls: List<String>,
    var isRead: Boolean,
    var isDeleted: Boolean,
    val accountUuid: String,
    var lastTracked: Long = 0,
    val isFallback: Boolean,
    val isHidden: Boolean = false,
    val insertTimeStamp: Long = System.currentTimeMillis(),
    val campaignId: String = "",
    val bannerId: String = "",
    val folderType: String = "inbox",
    val closeButtonDelay: Long,
    val showVisuals: Boolean = false,
    val pgaAspectRatio: Float = 0.0F,
    val parentAdUuid: String = "",
    val ppid: String = "",
    val inUse: Boolean = false,

) : AdData
