/*
 * Converts a ResourceBasic to a full Resource, passing Resource instances through and converting
 * ResourceLight ones.
 */
@file:JvmName("TimelineItemKt")

package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceBasic

/**
 * Other subtypes fail the cast.
 */
fun ResourceBasic.toResource(): Resource = when (this) {
    is Resource -> this
    else -> ResourceLight.toResource(this as ResourceLight)
}
