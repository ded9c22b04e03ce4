/*
 * Background work that, for each account of the app's own brand, turns the account's mail storage
 * fill percentage into a local upgrade message, or deletes that message when usage is below 80.
 * The init block assembles a StorageQuotaLocalPclScheduler from the application component, and
 * doWork reads that scheduler's preferences, message manager, creator and handler instead of
 * holding its own. Usage of 80, 90 and 100 selects the stage, which sets title, body, importance,
 * display type and the re-show timeout. Once all accounts are processed, a refresh signal is
 * posted.
 */
package com.meltarix.portal.worker

import android.content.Context
import android.net.Uri

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import com.meltarix.android.pcl.local.LocalPCLMessageBuilder
import com.meltarix.portal.android.lib.brand.BrandHelper
import com.meltarix.portal.android.mail.ucl.UclModule
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.injection.DaggerLiveApplicationComponent.LiveApplicationComponentImpl
import com.meltarix.portal.mail.R
import com.meltarix.portal.pcl.MailStorageQuotaRange
import com.meltarix.portal.pcl.PCLDisplayFilter
import com.meltarix.portal.pcl.local.GenericDisplayFilterProvider
import com.meltarix.portal.pcl.local.StorageFullStage
import com.meltarix.portal.pcl.local.StorageQuotaLocalPclCreator
import com.meltarix.portal.pcl.local.StorageQuotaLocalPclScheduler
import com.meltarix.portal.pcl.local.StorageQuotaPclIdProvider

import dagger.internal.Preconditions

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class StorageQuotaLocalPclWorker(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {

    internal val storageQuotaLocalPclScheduler: StorageQuotaLocalPclScheduler
    val ioDispatcher: CoroutineDispatcher

    init {
        // The cast requires the live component implementation; any other component type fails here
        // with a ClassCastException when the worker is constructed.
        val applicationComponent = ComponentProvider.getApplicationComponent() as LiveApplicationComponentImpl
        storageQuotaLocalPclScheduler = StorageQuotaLocalPclScheduler(
            applicationComponent.provideApplicationContextProvider.get(),
            applicationComponent.providePreferencesProvider.get(),
            applicationComponent.providePclHandlerProvider.get(),
            applicationComponent.timeRetrieverProvider.get(),
            StorageQuotaLocalPclCreator(
                applicationComponent.provideApplicationContextProvider.get(),
                Preconditions.checkNotNullFromProvides(UclModule.uclInjectionComponent!!.localQuotaImageProvider.get())
            )
        )
        // doWork switches to this dispatcher for all of its database and preference access.
        ioDispatcher = applicationComponent.provideBackgroundDispatcherProvider.get()
    }

    /**
     * Completes with success on every path that does not throw, including when no account matches.
     */
    override suspend fun doWork(): Result = withContext(ioDispatcher) {
        val localPclManager = storageQuotaLocalPclScheduler.localPclManager
        // Only accounts whose brand matches the brand detected from this app's package name are
        // processed.
        val accounts = storageQuotaLocalPclScheduler.preferences.accounts
            .filter {
                BrandHelper.isAppBrandMatchingBrand(
                    it.brand,
                    BrandHelper.detectBrand(storageQuotaLocalPclScheduler.appContext.packageName)
                )
            }
        for (account in accounts) {
            val quota = account.mailaccountQuota
            val uuid = account.mUuid
            // Accounts without a formatted percentage are skipped, and any message they already
            // have is left in place.
            val percentage = quota.mailStorageFullPercentageFormatted
               ?: continue
            // The id depends only on the uuid, so every stage of one account shares a single
            // message slot; a null uuid throws here.
            val localPclIdProvider = StorageQuotaPclIdProvider(uuid!!)
            // This integer drives the stage, the image and the variant below.
            val percentageInt = percentage.toInt()
            // For example, 95 gives PUSHY, 100 or more gives STRICT, and 79 gives null, which
            // deletes the message.
            val storageFullStage: StorageFullStage? = when {
                percentageInt >= 100 -> StorageFullStage.STRICT
                percentageInt >= 90 -> StorageFullStage.PUSHY
                percentageInt >= 80 -> StorageFullStage.INFORMATIVE
                else -> null
            }
            if (storageFullStage != null) {
               val storageQuotaLocalPclCreator = storageQuotaLocalPclScheduler.storageQuotaLocalPclCreator
               // The range comes from the stage's own limits and is carried by the display filter
               // together with the screen name "mail_list" and the account uuid.
               val range = MailStorageQuotaRange(storageFullStage.lowerLimitPercentage, storageFullStage.upperLimitPercentage)
               val title = when (storageFullStage) {
                   StorageFullStage.INFORMATIVE -> R.string.quota_pcl_upsell_title_informative
                   StorageFullStage.PUSHY -> R.string.quota_pcl_upsell_title_pushy
                   StorageFullStage.STRICT -> R.string.quota_pcl_upsell_title_strict
               }
               val body = when (storageFullStage) {
                   StorageFullStage.INFORMATIVE -> R.string.quota_pcl_upsell_body_informative
                   StorageFullStage.PUSHY -> R.string.quota_pcl_upsell_body_pushy
                   StorageFullStage.STRICT -> R.string.quota_pcl_upsell_body_strict
               }
               val displayFilterProvider = GenericDisplayFilterProvider(
                   PCLDisplayFilter(null, null, null, "mail_list", null, uuid, null, range, null)
               )
               val builder = LocalPCLMessageBuilder(storageQuotaLocalPclCreator.appContext, localPclIdProvider)
               // Only the informative stage is marked not important.
               val isImportant = when (storageFullStage) {
                   StorageFullStage.INFORMATIVE -> false
                   StorageFullStage.PUSHY, StorageFullStage.STRICT -> true
               }
               // The strict stage uses display type 2; the other stages use 1.
               val displayType = when (storageFullStage) {
                   StorageFullStage.INFORMATIVE, StorageFullStage.PUSHY -> 1
                   StorageFullStage.STRICT -> 2
               }
               // Deep link to the in-app purchase landing page
               val firstAction = Uri.Builder().scheme("action").authority("IAP_LANDING_PAGE")
                   .appendQueryParameter("entrypoint", "mail_storagePcl").build().toString()
               builder.setTitle(title)
               builder.messageString = builder.resources.getString(body)
               builder.firstAction = firstAction
               builder.setFirstActionString(R.string.quota_pcl_upsell_cta)
               builder.isFirstActionHighlight = true
               // The image is picked from the exact percentage, not from the stage.
               builder.imageDrawable = builder.getImageUriForDrawable(
                   storageQuotaLocalPclCreator.quotaImageProvider.getImageIdForQuotaLevel(percentageInt)
               )
               builder.displayFilterProvider = displayFilterProvider
               builder.isImportant = isImportant
               builder.displayType = displayType
               builder.campaign = "premium_pcl_mailstorageexceeded"
               // Variants step in 2-point buckets, so 95 becomes Overquota94 and 83 becomes
               // Overquota82. The throwing branch is never reached, because a non-null stage
               // implies at least 80.
               builder.variant = when {
                   percentageInt >= 100 -> "Overquota100"
                   percentageInt >= 98 -> "Overquota98"
                   percentageInt >= 96 -> "Overquota96"
                   percentageInt >= 94 -> "Overquota94"
                   percentageInt >= 92 -> "Overquota92"
                   percentageInt >= 90 -> "Overquota90"
                   percentageInt >= 88 -> "Overquota88"
                   percentageInt >= 86 -> "Overquota86"
                   percentageInt >= 84 -> "Overquota84"
                   percentageInt >= 82 -> "Overquota82"
                   percentageInt >= 80 -> "Overquota80"
                   else -> throw IllegalArgumentException(
                       "Invalid  percentage value provided, $percentageInt is lower than 80."
                   )
               }
               val pclMessage = builder.build()
               val pclId = localPclIdProvider.getLocalPclId()
               val db = localPclManager.db
               // getMessage is only called after existsInDb confirms the id is stored.
               val existingMessage = if (db.existsInDb(pclId)) db.getMessage(pclId) else null
               if (existingMessage != null) {
                   // Replace an already shown message only after the stage's rescheduling timeout has passed
                   val rescheduleAt = existingMessage.shownAt +
                       TimeUnit.DAYS.toSeconds(storageFullStage.reschedulingTimeOutInDays.toLong())
                   // Until the timeout passes, the stored message stays unchanged even if the
                   // stage has moved up or down.
                   if (rescheduleAt < System.currentTimeMillis() / 1000L) {
                       localPclManager.deleteLocalPCLMessage(localPclIdProvider)
                       localPclManager.saveLocalPclMessage(pclMessage)
                   }
               } else {
                   localPclManager.saveLocalPclMessage(pclMessage)
               }
            }else{
                // Below 80 percent, any message this account had is removed.
                localPclManager.deleteLocalPCLMessage(localPclIdProvider)
            }
        }
        // postValue signals the handler once, after every account is handled, rather than once per
        // change.
        storageQuotaLocalPclScheduler.pclHandler._refreshLocalPCl.postValue(true)
     Result.success()
    }
}
