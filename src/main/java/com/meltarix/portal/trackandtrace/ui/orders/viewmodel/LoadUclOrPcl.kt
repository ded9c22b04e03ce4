/*
 * Posts the locally stored PCL message for the my-orders location, but only when the UCL remote
 * config is disabled; an enabled config returns before anything is loaded or posted.
 */
package com.meltarix.portal.trackandtrace.ui.orders.viewmodel

import com.meltarix.portal.android.remoteconfig.models.UclConfig
import com.meltarix.portal.pcl.PclLocation
import com.meltarix.portal.util.viewmodel.Event

internal suspend fun ShoppingListViewModel.loadUclOrPcl() {
    val uclConfig: UclConfig = remoteConfigsRepository.getAppConfig(UclConfig::class)
    if (uclConfig.enabled) {
        return
    }

    val account =
        mailPclMessageProvider.preferences.getAccount(accountId)
    val pclMessage =
        mailPclMessageProvider
            .loadPclFromLocalDatabase(account, PclLocation.MY_ORDERS)
    // When no message is stored, a close event carrying true is posted instead.
    if (pclMessage.isPresent) {
        _pclMessageLiveData.postValue(pclMessage.value)
    } else {
        _pclMessageCloseLiveData.postValue(Event(true))
    }
}
