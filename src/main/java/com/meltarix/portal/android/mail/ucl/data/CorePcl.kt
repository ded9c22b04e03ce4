/*
 * Bundles one item's title, Body, optional Image, required primary Action, optional secondary
 * Action, optional TrackingInfo and two boolean flags.
 */
package com.meltarix.portal.android.mail.ucl.data

import com.meltarix.portal.android.lib.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class CorePcl(
    val useCase: String?,
    val title: String,
    val body: Body,
    val image: Image?,
    val singleView: Boolean,
    val singleAction: Boolean,
    val action: Action,
    val secondaryAction: Action?,
    val trackingInfo: TrackingInfo?,
)
