/*
 * Holds the host API and the push network executor that CloudPush calls to register and
 * unregister.
 */
package com.meltarix.portal.android.onlinestorage.push

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.onlinestorage.network.PushNetworkExecutor

class CloudPushRequestHandler internal constructor(
    val hostApi: HostApi,
    val pushNetworkExecutor: PushNetworkExecutor,
    pushUrlProvider: CloudPushUrnProvider
) {

}
