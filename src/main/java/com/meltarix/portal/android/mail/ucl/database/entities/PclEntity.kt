/*
 * Describes one item as plain fields plus embedded body, image, actions and tracking info, all
 * flattened into the columns of the table that embeds it. The nullable embeds become all-null
 * columns when absent.
 */
package com.meltarix.portal.android.mail.ucl.database.entities

import androidx.room.ColumnInfo
import androidx.room.Embedded
import com.meltarix.portal.android.mail.ucl.domain.PclUseCase

/**
 * Both actions use ActionEntity, so the prefixes action_ and action_secondary_ keep their text and
 * target_uri columns apart. Without distinct prefixes the two embeds would map to the same column
 * names.
 */
data class PclEntity(
    @ColumnInfo("use_case")
    val useCase: PclUseCase,
    @ColumnInfo("title")
    val title: String,
    @Embedded
    val bodyEntity: BodyEntity,
    @Embedded
    val imageEntity: ImageEntity?,
    @ColumnInfo("single_view")
    val singleView: Boolean,
    @ColumnInfo("single_action")
    val singleAction: Boolean,
    @Embedded(prefix = "action_")
    val actionEntity: ActionEntity,
    @Embedded(prefix = "action_secondary_")
    val secondaryActionEntity: ActionEntity?,
    @Embedded()
    val trackingInfoEntity: TrackingInfoEntity?,
    @ColumnInfo("metadata")
    val metadata: String?,
    @ColumnInfo("new_badge")
    val newBadge: Boolean
)
