/*
 * Turns a parsed writable-share push into a system notification. handleWritableShareChangedData
 * drops actions other than "UPLOAD" and matches the osServiceId to a known account. It then
 * launches a coroutine that fetches the share folder's Resource and, on success, passes it with
 * the pushed children to displayNotification. displayNotification sets its text from the child
 * count and opens the shares screen for that folder on tap. Lookup failures are only logged.
 */
package com.meltarix.portal.android.onlinestorage.push

import android.app.PendingIntent
import android.net.Uri
import androidx.annotation.VisibleForTesting
import androidx.core.app.NotificationCompat
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.Result
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository
import com.meltarix.portal.android.onlinestorage.shares.list.SharesFragmentLaunchParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import timber.log.Timber

internal class WritableSharePushDataHandler(
    private val shareNotificationsManager: ShareNotificationsManager,
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val resourceRepository: ResourceRepository
) {

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later pushes still
     * launch; with no dispatcher given, launches run on Dispatchers.Default.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob())

    @VisibleForTesting
    fun displayNotification(
        accountId: AccountId,
        shareResource: Resource,
        writableShareChildren: List<WritableShareChangedData.WritableShareChangedChild>
    ): Unit = with(shareNotificationsManager) {
        val shareName = shareResource.name
        // Only the size of this list is read below, choosing the plural title and the content
        // string.
        val shareChildren = writableShareChildren.map {
            WritableShareChangedChild(it.resourceId, it.parentResourceId)
        }

        val accountIdValue = accountId.value
        val shareResourceId = shareResource.resourceId

        // One group per account; e.g. account value "42" gives "42_shares_pushes".
        val groupKey = "${accountIdValue}_shares_pushes"

        with(context) {
            NotificationCompat.Builder(this, "OnlineStorage.SharesPush")
                .setColor(getColor(R.color.cloud_default_notification_color))
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentTitle(
                    resources.getQuantityString(
                        R.plurals.cloud_push_shares_new_file_title,
                        shareChildren.size
                    )
                )
                .setContentText(
                    if (shareChildren.size > 1) {
                        // More than one child: the count and share name fill the string, e.g. 3
                        // children pass "3"; one child or an empty list takes the else branch.
                        resources.getString(
                            R.string.cloud_push_shares_multiple_files_added,
                            shareChildren.size.toString(),
                            shareName
                        )
                    } else {
                        resources.getString(R.string.cloud_push_shares_one_file_added, shareName)
                    }
                )
                .setSmallIcon(R.drawable.cloud_ic_notification_icon)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(
                    this,
                    125,
                    ComponentProvider.getApplicationComponent().hostApi.launcherActivityIntent.apply {
                        action = "SWITCH_TO_ONLINE_STORAGE_TAB"
                        putExtra("ONLINE_STORAGE_TAB_DEEP_NAVIGATION_TARGET", "TARGET_SHARES_FRAGMENT")
                        // PendingIntent matching compares data but ignores extras, so this
                        // per-account, per-share URI keeps each share's PendingIntent distinct
                        // under the fixed request code 125, and FLAG_UPDATE_CURRENT refreshes
                        // extras for a repeat of the same share.
                        data = Uri.parse("$accountIdValue/$shareResourceId")
                        putExtra(
                            "SHARES_FRAGMENT_LAUNCH_PARAMS",
                            SharesFragmentLaunchParams(shareResourceId, shareName, accountIdValue, false)
                        )
                    },
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                ))
                .setGroup(groupKey)
        }.build().also {
            // Tag plus fixed id 65134 identify the notification: a new push for the same account
            // and share replaces the earlier one, while other shares get their own.
            val tag = "$accountIdValue $shareResourceId"
            Timber.d("adding notification, tag: $tag")
            notificationManagerProxy.notify(tag, 65134, it)
        }
    }

    @VisibleForTesting
    fun handleWritableShareChangedData(osServiceId: String, writableShareChangedData: WritableShareChangedData) {
        Timber.d("Got writable share changed data: %s for Account %s", writableShareChangedData, osServiceId)

        // Only uploads notify; any other action is logged and dropped.
        if ("UPLOAD" != writableShareChangedData.action) {
            Timber.i("Writable share push action ${writableShareChangedData.action} is not handled")
            return
        }

        // The first account whose service id matches wins; with no match the push is only logged
        // as a warning.
        val account =
            onlineStorageAccountManager.listOfAccounts.firstOrNull { it.userAccountInfoManager.osServiceId == osServiceId }

        if (account != null) {
            // The fetch runs in the coroutine, so this method returns before any notification
            // appears.
            coroutineScope.launch {
                val accountId = account.accountId
                try {
                    val resourceId = writableShareChangedData.resourceId

                    // Success supplies the Resource whose name and id fill the notification;
                    // Result.Error is only logged.
                    when (val resourceResult = resourceRepository.getNonCachedResourceWithIoContext(
                            accountId,
                            resourceId
                        )
                    ) {
                        is Result.Success -> {
                            displayNotification(
                                accountId,
                                resourceResult.data,
                                writableShareChangedData.resources
                            )
                        }

                        is Result.Error -> Timber.e(resourceResult.error)
                    }
                } catch (exception: SmartDriveException) {
                    // A thrown SmartDriveException is likewise only logged; other exception types
                    // are not caught here.
                    Timber.e(exception, "Failed to get resource details")
                }
            }
        } else {
            Timber.w("Got writable share changed data for unknown account with osServiceId [%s]", osServiceId)
        }
    }
}
