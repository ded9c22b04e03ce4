/*
 * Treats a PCL message as valid only when every filter in its set accepts it; that set holds one
 * filter, the auto-upload activation filter.
 */
package com.meltarix.portal.android.onlinestorage.advertising.pcl

import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.portal.android.onlinestorage.advertising.pcl.filter.PclFiltersProvider

class LocalPclValidator(
    val filtersProvider: PclFiltersProvider
) {

    suspend fun isValid(pclMessage: PCLMessage): Boolean {
        return setOf(filtersProvider.autoUploadActivationPclFilter).all { it.isValid(pclMessage) }
    }
}
