/*
 * Accepts a PCL message only when each of its two actions is absent, is not an IAP action, or is
 * an IAP action whose entrypoint is currently available.
 */
package com.meltarix.portal.android.onlinestorage.inapppurchase.pcl

import android.net.Uri

import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.portal.android.onlinestorage.advertising.pcl.filter.PclFilter

class IapPclFilter(private val pclIapActionExecutor: PclIapActionExecutor) : PclFilter {

    override suspend fun isValid(pcl: PCLMessage): Boolean {
        with(pcl) {
            return firstAction.isValidIapAction() && secondAction.isValidIapAction()
        }
    }

    /**
     * A null action yields true, while an IAP URI with no entrypoint parameter yields false.
     */
    private suspend fun String?.isValidIapAction(): Boolean {
        return this?.let {
            val iapAction = Uri.parse(this)
            if (pclIapActionExecutor.isIapAction(iapAction)) {
                pclIapActionExecutor.isIapAllowedForUri(iapAction)
            } else {
                true
            }
        } ?: true
    }
}
