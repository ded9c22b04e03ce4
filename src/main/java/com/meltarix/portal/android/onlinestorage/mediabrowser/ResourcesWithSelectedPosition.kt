/*
 * Carries a resource list together with the index of the selected entry; the index is not
 * range-checked.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceBasic

data class ResourcesWithSelectedPosition(
    val resources: ArrayList<ResourceBasic>,
    val selectedPosition: Int
)
