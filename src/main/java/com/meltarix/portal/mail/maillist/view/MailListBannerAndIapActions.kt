/*
 * Routes banner-ad callbacks and in-app purchase launches to functions that the mail list
 * supplies. Click and display events both send their tracking URLs to one measuring function, and
 * load failures go to the fallback handler. A purchase launch builds the purchase activity's
 * intent and sends it through a launcher fetched on each call.
 */
package com.meltarix.portal.mail.maillist.view

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseActivity
import com.meltarix.portal.android.inapppurchase.ui.model.IapLaunchRequest
import com.meltarix.portal.android.mail.advertising.presentation.banner.BannerAdActions
import com.meltarix.portal.mail.maillist.iap.IapLauncher

internal class MailListBannerAndIapActions(
    private val trackMeasurePoints: (List<String>) -> Unit,
    private val handleFallback: (String) -> Unit,
    private val contextProvider: () -> Context?,
    private val launcherProvider: () -> ActivityResultLauncher<Intent>,
) : BannerAdActions, IapLauncher {
    override fun onBannerAdClicked(
        provider: String,
        instanceId: String,
        urls: List<String>?,
    ) {
        // A null URL list is tracked as an empty list, so the measuring function still runs.
        trackMeasurePoints(urls ?: emptyList())
    }

    override fun onBannerAdDisplayed(
        provider: String,
        instanceId: String,
        urls: List<String>?,
    ) {
        trackMeasurePoints(urls ?: emptyList())
    }

    override fun onBannerFailedToLoad(errorMessage: String) {
        handleFallback(errorMessage)
    }

    override fun startIapLauncher(request: IapLaunchRequest) {
        // Without a context the launch is dropped before the launcher is ever requested.
        val context = contextProvider() ?: return
        launcherProvider.invoke().launch(InAppPurchaseActivity.newInstance(context, request))
    }
}
