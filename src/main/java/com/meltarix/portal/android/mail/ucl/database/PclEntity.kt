/*
 * Holds one entry's values: title, body and primary action are required, while use case, image,
 * secondary action, tracking and metadata may be null.
 */
package com.meltarix.portal.android.mail.ucl.database

import com.meltarix.portal.android.lib.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class PclEntity(
    val useCase: String?,
    val title: String,
    val bodyEntity: BodyEntity,
    val imageEntity: ImageEntity?,
    val singleView: Boolean,
    val singleAction: Boolean,
    val actionEntity: ActionEntity,
    val secondaryActionEntity: ActionEntity?,
    val trackingInfoEntity: TrackingInfoEntity?,
    val metadata: String?
)
