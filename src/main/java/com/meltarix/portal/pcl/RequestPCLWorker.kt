/*
 * Background job that refreshes product communication layer messages from a remote endpoint and
 * then binds or removes locally stored messages for the current accounts. Its dependencies come
 * from the application component when the worker is constructed. doWork builds the endpoint
 * configuration, runs the refresh, and only then walks the messages tagged mailUpsell and
 * oneInboxTest, so messages fetched by this run are covered too. For each message it either writes
 * a chosen account's uuid into the display filter and saves it, or deletes it. Enqueuer schedules
 * one delayed, network-bound run under a fixed unique name.
 */
package com.meltarix.portal.pcl

import android.content.Context
import android.content.pm.PackageManager
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.ForegroundInfo
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import androidx.work.multiprocess.RemoteWorkManager
import com.meltarix.android.pcl.controller.CocosPCLFactory
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.kotlinModule
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.brand.Brand
import com.meltarix.portal.android.lib.brand.BrandHelper
import com.meltarix.portal.android.mail.commons.tracking.GenericBreadcrumb
import com.meltarix.portal.cocosconfig.MailCocosConfigProvider
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.injection.DaggerLiveApplicationComponent.LiveApplicationComponentImpl
import com.meltarix.portal.mail.R
import com.meltarix.portal.manager.PayMailManager
import com.meltarix.portal.oneinbox.OneInboxSupportProvider
import com.meltarix.portal.trackingcrashes.sentry.addBreadcrumb
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import timber.log.Timber
import java.util.concurrent.TimeUnit

class RequestPCLWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    val payMailManager: PayMailManager
    val preferences: Preferences
    val pclLocalDisplayFilterManager: PclLocalDisplayFilterManager
    val okHttpClient: OkHttpClient
    val pclConfigurationProvider: PclConfigurationProvider

    /**
     * The constructor receives only a context and parameters, so dependencies are fetched here;
     * the cast throws ClassCastException if the installed component is another type.
     */
    init {
        val component = ComponentProvider.getApplicationComponent() as LiveApplicationComponentImpl
        payMailManager = component.providePayMailManagerProvider.get()
        preferences = component.providePreferencesProvider.get()
        pclLocalDisplayFilterManager = component.pclLocalDisplayFilterManager()
        okHttpClient = component.provideOkHttpClientProvider.get()
        pclConfigurationProvider = component.pclConfigurationProvider.get()
    }

    /**
     * Only records a breadcrumb; the returned value comes entirely from the base class.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        val crashManager = (ComponentProvider.getApplicationComponent() as LiveApplicationComponentImpl).crashManager
        crashManager.addBreadcrumb(
            GenericBreadcrumb(
                message = "getForegroundInfo() for: RequestPCLWorker",
                category = "Worker"
            )
        )
        return super.getForegroundInfo()
    }

    /**
     * Runs on the IO dispatcher because it does network and database work; exceptions from the
     * refresh or JSON parsing are not caught here.
     */
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        val crashManager = (ComponentProvider.getApplicationComponent() as LiveApplicationComponentImpl).crashManager
        crashManager.addBreadcrumb(
            GenericBreadcrumb(
                message = "Running the: RequestPCLWorker",
                category = "Worker"
            )
        )

        val accounts = preferences.accounts

        val context = pclConfigurationProvider.context
        val basePCLUrl = context.getString(R.string.cocosLookUpURL)
        val deviceClass = context.resources.getString(R.string.deviceclass)
        // A missing package yields null, which is passed on to the config provider instead of
        // aborting the run.
        val packageInfo =
            try {
                context.packageManager.getPackageInfo(context.packageName, 0)
            } catch (e: PackageManager.NameNotFoundException) {
                Timber.e(e, "Could not retrieve package info of our app")
                null
            }

        val locationProvider = MailCocosConfigProvider(
            deviceClass = deviceClass,
            isPayCustomer = payMailManager.isPayMailCustomer,
            accounts = accounts,
            packageInfo = packageInfo,
            versionCodeProvider = pclConfigurationProvider.versionCodeProvider,
            preferences = pclConfigurationProvider.preferences,
            cocosBucketProvider = pclConfigurationProvider.cocosBucketProvider
        )

        val pclConfiguration = MailPclConfiguration(
            endpointUrl = basePCLUrl,
            smartInboxViewCounter = pclConfigurationProvider.smartInboxViewCounter,
            manager = pclConfigurationProvider.featureManager,
            mailCocosConfigProvider = locationProvider
        )

        val cocosService = CocosPCLFactory.createCocosInstance(pclConfiguration, applicationContext, okHttpClient)
        // Must finish before the loops below so they see the refreshed set of messages.
        cocosService.refreshProductCommunicationLayers()

        val pclDatabase = pclLocalDisplayFilterManager.pclProvider.database

        // Each upsell message goes to the first account of the app's own brand whose storage is at
        // least 90% full. For example, with same-brand accounts at 0.95 and 0.5 and a null quota,
        // only the 0.95 account qualifies. With no qualifying account the message is deleted.
        for (mailUpsell in pclDatabase.getMessagesByTag("mailUpsell")) {
            val displayFilter =
                pclLocalDisplayFilterManager.objectMapper.readValue(mailUpsell.displayFilter, PCLDisplayFilter::class.java)
            val currentBrandName = Brand.getAppBrandName(BrandHelper.detectBrand(pclLocalDisplayFilterManager.application))
            // accounts of the current brand whose mail storage is at least 90% full
            val pclAccounts = pclLocalDisplayFilterManager.preferences.accounts
                .filter { account -> Brand.getAppBrandName(account.brand) == currentBrandName }
                .filter { account -> account.mailaccountQuota.mailStorageFullPercentage?.let { it >= 0.9 } ?: false }
            // When several accounts qualify, the first one in preferences order wins.
            val possibleAccount = pclAccounts.firstOrNull()
            if (possibleAccount != null) {
                // Only accountUuid is replaced; the filter is then serialized back into the
                // message before saving.
                val filterCopy = displayFilter.copy(accountUuid = possibleAccount.mUuid)
                mailUpsell.displayFilter = ObjectMapper().registerModule(kotlinModule()).configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false).writeValueAsString(filterCopy)
                Timber.d("Save Upsell PCL ($mailUpsell) for account ${possibleAccount.email}")
                pclDatabase.saveMessage(mailUpsell)
            } else {
                Timber.d("Delete Upsell PCL $mailUpsell because no matching account was found")
                // Removing the message by id means it has no account to be shown for.
                pclDatabase.deleteMessage(mailUpsell.id)
            }
        }

        // One Inbox test messages use a different rule: the first account that
        // OneInboxSupportProvider reports as supported, with no brand or quota check.
        for (oneInboxTest in pclDatabase.getMessagesByTag("oneInboxTest")) {
            val displayFilter =
                pclLocalDisplayFilterManager.objectMapper.readValue(oneInboxTest.displayFilter, PCLDisplayFilter::class.java)
            val displayableOneInboxAccount = pclLocalDisplayFilterManager.preferences.accounts
                .filter { account -> OneInboxSupportProvider.isSupported(account) }
                .firstOrNull()
            if (displayableOneInboxAccount != null) {
                val filterCopy = displayFilter.copy(accountUuid = displayableOneInboxAccount.mUuid)
                oneInboxTest.displayFilter = ObjectMapper().registerModule(kotlinModule()).configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false).writeValueAsString(filterCopy)
                Timber.d("Save OneInbox PCL ($oneInboxTest) for account ${displayableOneInboxAccount.email}")
                pclDatabase.saveMessage(oneInboxTest)
            } else {
                Timber.d("Deleted OneInbox PCL ($oneInboxTest) because no matching account was found")
                pclDatabase.deleteMessage(oneInboxTest.id)
            }
        }

        // Success is reported even when every message was deleted.
        Result.success()
    }

    /**
     * Schedules RequestPCLWorker through the multi-process RemoteWorkManager.
     */
    class Enqueuer(val context: Context) {
        fun enqueueDelayed() {
            val crashManager = (ComponentProvider.getApplicationComponent() as LiveApplicationComponentImpl).crashManager
            crashManager.addBreadcrumb(
                GenericBreadcrumb(
                    message = "Scheduling: RequestPCLWorker",
                    category = "Worker"
                )
            )
            val workRequestBuilder = OneTimeWorkRequest.Builder(RequestPCLWorker::class.java)

            // The run waits for a connected network.
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            val workRequest = workRequestBuilder
                .setInitialDelay(1, TimeUnit.MINUTES)
                .setConstraints(constraints)
                .build()

            // The unique name with REPLACE cancels any pending or running request under that name,
            // so repeated calls push the run to one minute after the latest call.
            RemoteWorkManager.getInstance(context).enqueueUniqueWork("RequestPCLWorker", ExistingWorkPolicy.REPLACE, workRequest)
        }
    }
}
