/*
 * Translates between domain UCL objects and the DAO's entity rows, and hands display-state and
 * deletion calls straight to the DAO. On write, insertUcl flattens the item's core PCL fields into
 * nested entities and stores subtype-specific metadata as a JSON string. On read,
 * getCurrentUclFlow rebuilds the PCL subtype from the row's use case and decodes that string with
 * the matching serializer. The two paths must agree: rows whose use case is QUOTA or UPSELL need
 * their metadata column filled. No state is kept beyond the injected DAO.
 */
package com.meltarix.portal.android.mail.ucl.data

import com.meltarix.portal.android.mail.ucl.data.mapper.toCorePclDomain
import com.meltarix.portal.android.mail.ucl.database.UclDao
import com.meltarix.portal.android.mail.ucl.database.entities.ActionEntity
import com.meltarix.portal.android.mail.ucl.database.entities.AdditionTrackingEntity
import com.meltarix.portal.android.mail.ucl.database.entities.BodyEntity
import com.meltarix.portal.android.mail.ucl.database.entities.DisplayInformationEntity
import com.meltarix.portal.android.mail.ucl.database.entities.ImageEntity
import com.meltarix.portal.android.mail.ucl.database.entities.PclEntity
import com.meltarix.portal.android.mail.ucl.database.entities.TrackingInfoEntity
import com.meltarix.portal.android.mail.ucl.database.entities.UclEntity
import com.meltarix.portal.android.mail.ucl.domain.AdditionTracking
import com.meltarix.portal.android.mail.ucl.domain.DefaultPcl
import com.meltarix.portal.android.mail.ucl.domain.DisplayInfo
import com.meltarix.portal.android.mail.ucl.domain.PclUseCase
import com.meltarix.portal.android.mail.ucl.domain.QuotaPcl
import com.meltarix.portal.android.mail.ucl.domain.Ucl
import com.meltarix.portal.android.mail.ucl.domain.UpsellPcl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.Json

class UclRepositoryImpl(
    private val uclDao: UclDao,
) : UclRepository {
    /**
     * Builds one UclEntity by copying fields one to one. The optional image, secondary action and
     * tracking info stay null when absent, while the primary action is non-null, so its let only
     * wraps it. Metadata is chosen by the pcl's Kotlin subtype: DefaultPcl stores null, and
     * UpsellPcl and QuotaPcl store their Metadata encoded with the default Json instance. The
     * stored useCase comes from corePcl.useCase, and reading the row back depends on it naming the
     * same subtype.
     */
    override suspend fun insertUcl(uclItem: Ucl) {
        uclDao.insertUcl(
            UclEntity(
                contentType = uclItem.contentType,
                pclEntity = PclEntity(
                    useCase = uclItem.pcl.corePcl.useCase,
                    title = uclItem.pcl.corePcl.title,
                    bodyEntity = BodyEntity(
                        subtitle = uclItem.pcl.corePcl.body.subtitle,
                        bulletPoints = uclItem.pcl.corePcl.body.bulletPoints,
                    ),
                    imageEntity = uclItem.pcl.corePcl.image?.let { image ->
                        ImageEntity(
                            darkImageURL = image.darkImageURL,
                            lightImageURL = image.lightImageURL,
                            adjustInLandscape = image.adjustInLandscape,
                        )
                    },
                    singleView = uclItem.pcl.corePcl.singleView,
                    singleAction = uclItem.pcl.corePcl.singleAction,
                    actionEntity = uclItem.pcl.corePcl.action.let { actionItem ->
                        ActionEntity(
                            text = actionItem.text,
                            targetURI = actionItem.targetURI,
                        )
                    },
                    secondaryActionEntity = uclItem.pcl.corePcl.secondaryAction?.let { actionItem ->
                        ActionEntity(
                            text = actionItem.text,
                            targetURI = actionItem.targetURI,
                        )
                    },
                    trackingInfoEntity = uclItem.pcl.corePcl.trackingInfo?.let { trackingInfo ->
                        TrackingInfoEntity(
                            campaign = trackingInfo.campaign,
                            mediaCode = trackingInfo.mediaCode,
                        )
                    },
                    metadata = when (uclItem.pcl) {
                        is DefaultPcl -> null
                        is UpsellPcl ->
                            Json.encodeToString(
                                UpsellPcl.Metadata.serializer(),
                                uclItem.pcl.metadata,
                            )
                        is QuotaPcl ->
                            Json.encodeToString(
                                QuotaPcl.Metadata.serializer(),
                                uclItem.pcl.metadata,
                            )
                    },
                    newBadge = uclItem.pcl.corePcl.newBadge,
                ),
                measurePoints = AdditionTrackingEntity(
                    deleteUrls = uclItem.measurePoints.deleteUrls,
                    displayUrls = uclItem.measurePoints.displayUrls,
                    clickUrls = uclItem.measurePoints.clickUrls,
                ),
                campaignId = uclItem.campaignId,
                accountUuid = uclItem.accountUuid,
            ),
        )
    }

    /**
     * Returns null when the DAO has no display row for the account; otherwise it copies only
     * isShown and userAction into DisplayInfo.
     */
    override suspend fun getDisplayInfo(accountUuid: String): DisplayInfo? {
        return uclDao.uclDisplayInfo(accountUuid)?.let { DisplayInfo(it.isShown, it.userAction) }
    }

    override fun getCurrentUclFlow(accountUuid: String): Flow<Ucl?> {
        // Each DAO emission is mapped on its own, so every change to this account's row yields a
        // freshly rebuilt Ucl, or null once the row is gone.
        return uclDao.currentUclFlow(accountUuid).map { uclEntity ->
            if (uclEntity == null) return@map null
            val accountUuidFlow = uclEntity.accountUuid
            val contentType = uclEntity.contentType
            val pclEntity = uclEntity.pclEntity
            // Measure points are copied field for field into AdditionTracking, and no display
            // information is joined in here.
            Ucl(
                accountUuid = accountUuidFlow,
                contentType = contentType,
                pcl = when (pclEntity.useCase) {
                    // Default rows ignore the metadata column entirely.
                    PclUseCase.DEFAULT ->
                        DefaultPcl(pclEntity.toCorePclDomain())
                    // The !! throws NullPointerException if a QUOTA row has null metadata, and
                    // malformed JSON makes decodeFromString throw; either exception fails the flow
                    // for its collector.
                    PclUseCase.QUOTA ->
                        QuotaPcl(
                            corePcl = pclEntity.toCorePclDomain(),
                            metadata = Json.decodeFromString(
                                QuotaPcl.Metadata.serializer(),
                                pclEntity.metadata!!,
                            ),
                        )
                    // Same contract as QUOTA, but decoded with UpsellPcl.Metadata's serializer,
                    // matching how insertUcl encoded it.
                    PclUseCase.UPSELL ->
                        UpsellPcl(
                            corePcl = pclEntity.toCorePclDomain(),
                            metadata = Json.decodeFromString(
                                UpsellPcl.Metadata.serializer(),
                                pclEntity.metadata!!,
                            ),
                        )
                },
                measurePoints = AdditionTracking(
                    deleteUrls = uclEntity.measurePoints.deleteUrls,
                    displayUrls = uclEntity.measurePoints.displayUrls,
                    clickUrls = uclEntity.measurePoints.clickUrls,
                ),
                campaignId = uclEntity.campaignId,
            )
        }
    }

    /**
     * Marks the account as shown with no user action yet; whether an existing row is replaced
     * depends on the DAO's insert conflict handling.
     */
    override suspend fun insertDisplayInfo(accountUuid: String) {
        uclDao.insert(DisplayInformationEntity(accountUuid, userAction = null, isShown = true))
    }

    /**
     * Hands the account and title to the DAO's update without creating a display row first, so the
     * DAO alone decides the outcome when none exists.
     */
    override suspend fun updateUserAction(accountUuid: String, title: String) {
        uclDao.update(accountUuid, title)
    }

    /**
     * Deletion is left entirely to the DAO; UclPremiumResultListener calls this after a successful
     * premium result.
     */
    override suspend fun removeUclData(accountUuid: String) {
        uclDao.deleteUclData(accountUuid)
    }
}
