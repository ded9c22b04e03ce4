/*
 * Starts the in-app purchase flow by sending a request through the caller's result launcher, built
 * from the origin's account details and the link's query parameters.
 */
package com.meltarix.portal.android.mail.alertcenter.universal.link

import android.content.Context
import com.meltarix.portal.android.inapppurchase.ui.model.IapLaunchRequest

class InAppPurchaseDestination(data: Map<String, String>) :
    UniversalLinkDestination<InAppPurchaseOriginData>(data) {
    override fun navigate(context: Context, originData: InAppPurchaseOriginData) {
        originData.resultLauncher.launch(
            IapLaunchRequest.Facade(
                accountUuid = originData.accountId.uuid,
                displayName = originData.email,
                entryPointId = data["campaign"]!!,
                obfuscatedAccountId = originData.obfuscatedUserId,
                mediaCode = null,
                flags = 0,
            ),
        )
    }
}
