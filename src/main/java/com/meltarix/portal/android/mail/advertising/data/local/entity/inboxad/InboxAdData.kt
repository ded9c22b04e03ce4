/*
 * Holds one stored inbox ad and exposes it through the AdData interface. Most fields are
 * read-only, but the read and deleted flags are mutable, and setRead is the only method here that
 * changes state. Callers building a fresh ad use the secondary constructor, which fills in the
 * identifier and bookkeeping fields. The primary constructor takes every value explicitly,
 * including the stored adId and tracking timestamp.
 */
package com.meltarix.portal.android.mail.advertising.data.local.entity.inboxad

import com.meltarix.portal.android.mail.advertising.domain.model.inboxad.AdData
import com.meltarix.portal.model.MessageType
import java.util.UUID

/**
 * isRead and isDeleted are primary-constructor properties, so they take part in equals, hashCode
 * and copy.
 */
data class InboxAdData(
    override val adId: Long = 0L,
    override val uuid: String,
    override val position: Int,
    override val sender: String,
    override val subject: String,
    override val preview: String,
    val promotext: String,
    override val type: MessageType,
    override val contentUrl: String,
    override val optoutUrl: String,
    override val targeting: Map<String, String>,
    override val expiresAt: Long,
    override val iconUrl: String,
    override val avatarIconUri: String,
    override val deleteTrackingUrls: List<String>,
    val displayTrackingUrls: List<String>,
    override val clickTrackingUrls: List<String>,
    override var isRead: Boolean = false,
    override var isDeleted: Boolean = false,
    override val accountUuid: String,
    val lastTracked: Long = 0L,
    override val isFallback: Boolean,
    val isHidden: Boolean,
    val insertTimeStamp: Long,
    override val campaignId: String,
    override val bannerId: String,
    override val folderType: String,
    override val closeButtonDelay: Long,
    override val showVisuals: Boolean,
    val pgaAspectRatio: Float = 0f,
    val parentAdUuid: String,
    override val ppid: String,
    override val metaBidPayload: String,
) : AdData {

    /**
     * Each call generates a new random UUID string, so two ads built from identical arguments get
     * different uuid values and are not equal. Fields without a matching parameter keep their
     * defaults: adId 0L, isRead false, isDeleted false, lastTracked 0L and pgaAspectRatio 0f. The
     * avatar argument is stored as avatarIconUri.
     */
    constructor(
        position: Int,
        sender: String,
        subject: String,
        preview: String,
        promotext: String,
        type: MessageType,
        contentUrl: String,
        optoutUrl: String,
        targeting: Map<String, String>,
        expiresAt: Long,
        iconUrl: String,
        avatar: String,
        deleteTrackingUrls: List<String>,
        displayTrackingUrls: List<String>,
        clickTrackingUrls: List<String>,
        accountUuid: String,
        isFallback: Boolean,
        isHidden: Boolean,
        insertTimeStamp: Long,
        campaignId: String,
        bannerId: String,
        folderType: String,
        closeButtonDelay: Long,
        showVisuals: Boolean,
        parentAdUuid: String,
        ppid: String,
        metaBidPayload: String,
    ) : this(
        position = position,
        sender = sender,
        subject = subject,
        preview = preview,
        promotext = promotext,
        isFallback = isFallback,
        isHidden = isHidden,
        uuid = UUID.randomUUID().toString(),
        type = type,
        contentUrl = contentUrl,
        optoutUrl = optoutUrl,
        targeting = targeting,
        deleteTrackingUrls = deleteTrackingUrls,
        clickTrackingUrls = clickTrackingUrls,
        displayTrackingUrls = displayTrackingUrls,
        expiresAt = expiresAt,
        insertTimeStamp = insertTimeStamp,
        iconUrl = iconUrl,
        avatarIconUri = avatar,
        accountUuid = accountUuid,
        closeButtonDelay = closeButtonDelay,
        campaignId = campaignId,
        bannerId = bannerId,
        folderType = folderType,
        showVisuals = showVisuals,
        parentAdUuid = parentAdUuid,
        ppid = ppid,
        metaBidPayload = metaBidPayload,
    )

    /**
     * Flips isRead in place on this instance rather than returning a copy. Because isRead feeds
     * hashCode, an instance already held in a hash-based set or used as a map key will hash
     * differently after this call.
     */
    override fun setRead() {
        isRead = true
    }
}
