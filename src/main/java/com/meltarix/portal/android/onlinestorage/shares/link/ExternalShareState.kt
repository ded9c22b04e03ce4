/*
 * Holds the resources listed in an external share together with its ShareInfo.
 */
package com.meltarix.portal.android.onlinestorage.shares.link

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource

data class ExternalShareState(
    val resources: List<Resource>,
    val shareInfo: ShareInfo
)
