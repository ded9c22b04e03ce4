/*
 * Converts a stored PclEntity into the CorePcl domain model, copying plain fields unchanged and
 * rebuilding each nested part from its entity.
 */
package com.meltarix.portal.android.mail.ucl.data.mapper

import com.meltarix.portal.android.mail.ucl.database.entities.PclEntity
import com.meltarix.portal.android.mail.ucl.domain.Action
import com.meltarix.portal.android.mail.ucl.domain.Body
import com.meltarix.portal.android.mail.ucl.domain.CorePcl
import com.meltarix.portal.android.mail.ucl.domain.Image
import com.meltarix.portal.android.mail.ucl.domain.TrackingInfo

/**
 * Body and primary action are always built from their entities, while image, secondary action and
 * tracking info stay null when their entity is null.
 */
internal fun PclEntity.toCorePclDomain(): CorePcl = CorePcl(
    useCase = useCase,
    title = title,
    body = Body(bodyEntity.subtitle, bodyEntity.bulletPoints),
    image = imageEntity?.let {
        // Only the two image URLs and the landscape flag carry over.
        Image(
            darkImageURL = it.darkImageURL,
            lightImageURL = it.lightImageURL,
            adjustInLandscape = it.adjustInLandscape,
        )
    },
    singleView = singleView,
    singleAction = singleAction,
    action = Action(actionEntity.text, actionEntity.targetURI),
    secondaryAction = secondaryActionEntity?.let {
        Action(
            text = it.text,
            targetURI = it.targetURI,
        )
    },
    trackingInfo = trackingInfoEntity?.let { entity ->
        TrackingInfo(
            campaign = entity.campaign,
            mediaCode = entity.mediaCode,
        )
    },
    newBadge = newBadge,
)
