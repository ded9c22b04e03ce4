/*
 * Collects the values of a successful Cocos response map into a list the caller owns, and only
 * logs failures.
 */
package com.meltarix.android.pcl.backend.cocos

import com.meltarix.portal.android.cocos.CocosCallback
import com.meltarix.portal.android.cocos.CocosException

import timber.log.Timber

class PclResponsesCallback(
    private val pclResponses: ArrayList<Any?>
) : CocosCallback<Any?> {
    override fun onError(e: CocosException) {
        Timber.i(e, "Could not download JSON for PCL")
    }

    override fun onSuccess(data: Any?) {
        // A null or non-map result throws here; keys are dropped and values are appended.
        pclResponses.addAll((data as Map<*, *>).values)
    }
}
