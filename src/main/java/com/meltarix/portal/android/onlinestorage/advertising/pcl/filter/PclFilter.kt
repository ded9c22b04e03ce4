package com.meltarix.portal.android.onlinestorage.advertising.pcl.filter

import com.meltarix.android.pcl.model.PCLMessage

/**
 * Null means the filter abstains, which is not a rejection; only false hides the message.
 */
interface PclFilter {

    /**
     * @param pclMessage The pclMessage to be filtered
     * @return true if it should be shown, false if it shouldn't be shown and null if it does not have an opinion
     */
    suspend fun isValid(pclMessage: PCLMessage): Boolean?
}
