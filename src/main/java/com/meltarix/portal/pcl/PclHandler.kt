/*
 * Exposes one Boolean single-event LiveData, under a public field and an alias that reference the
 * same object.
 */
package com.meltarix.portal.pcl

import com.meltarix.portal.android.lib.architecture.SingleLiveData

class PclHandler {
    val _refreshLocalPCl = SingleLiveData<Boolean>()
    val refreshLocalPClLiveData: SingleLiveData<Boolean> = _refreshLocalPCl
}
