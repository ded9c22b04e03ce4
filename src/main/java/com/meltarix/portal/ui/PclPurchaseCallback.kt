/*
 * Runs the post-purchase follow-up for the handler's current account, reading the handler's
 * activity, preferences and navigation factory directly. Unlike onInAppPurchaseResult, it builds
 * the provisioning intent by blocking on the calling thread and schedules the workers with the
 * application context.
 */
package com.meltarix.portal.ui

import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.premium.PurchasedSkuInformation
import com.meltarix.portal.pcl.RequestPCLWorker
import com.meltarix.portal.worker.PacsRequestWorker
import com.meltarix.portal.worker.TracoUpdateWorker
import java.util.Objects

/**
 * Called after a purchase: opens the provisioning screen for provisional purchases and
 * schedules the PACS, Traco and PCL refresh workers.
 */
class PclPurchaseCallback(private val handler: PCLActionHandler) : (PurchasedSkuInformation) -> Unit {

    override fun invoke(information: PurchasedSkuInformation) {
        val accountId = handler.accountIdGetter.accountId
        val context = handler.activity
        // Provisioning opens only for provisional purchases, and only when the factory returns an
        // intent.
        if (information is PurchasedSkuInformation.Provisional) {
            handler
                .navigationFactory
                .createIntentBlocking(context)
                ?.let(context::startActivity)
        }

        val account = handler.injectedPreferences.getAccount(accountId)

        PacsRequestWorker.Enqueuer(
            Objects.requireNonNull(context.applicationContext)
        ).enqueue(accountId, true)

        // The Traco update needs the stored account's uuid, so it is skipped when no account
        // matches the id; requireNonNull throws if that uuid is null.
        account?.let {
            TracoUpdateWorker
                .Enqueuer(Objects.requireNonNull(context.applicationContext))
                .enqueue(
                    accountId = AccountId(
                        Objects.requireNonNull(it.mUuid),
                        it.accountId
                    ),
                    delay = 5L
                )
        }

        RequestPCLWorker
            .Enqueuer(Objects.requireNonNull(context.applicationContext))
            .enqueueDelayed()
    }
}
