/*
 * Declares one method that starts the IAP launcher from an IapLaunchRequest.
 */
package com.meltarix.portal.mail.maillist.iap

import com.meltarix.portal.android.inapppurchase.ui.model.IapLaunchRequest

interface IapLauncher {
    fun startIapLauncher(request: IapLaunchRequest)
}
