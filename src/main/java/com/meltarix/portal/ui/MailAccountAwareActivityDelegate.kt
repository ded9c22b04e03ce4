/*
 * Supplies the mail app's behaviour for account-aware activities through injected collaborators,
 * with no state of its own. It writes screen size and density into the device-info preferences
 * once, and stamps the time a user entered one account or all of them. It also hands out the
 * update, crash-reporting and config services, and clears the launcher badge. Each method stands
 * alone, so callers need no particular call order.
 */
package com.meltarix.portal.ui

import android.content.Context
import android.graphics.Point
import android.util.Log
import android.view.WindowManager

import com.google.android.play.core.appupdate.AppUpdateManager
import com.meltarix.portal.MailApplication
import com.meltarix.portal.android.mail.commons.AccountAwareActivity
import com.meltarix.portal.android.mail.commons.AccountAwareActivityDelegate
import com.meltarix.portal.android.mail.commons.appupdate.AppUpdateRepository
import com.meltarix.portal.android.mail.commons.appupdate.AppUpdateViewModelFactory
import com.meltarix.portal.android.mail.commons.tracking.GenericBreadcrumb
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository
import com.meltarix.portal.cocosconfig.ConfigUpdater
import com.meltarix.portal.helper.DeviceInfoHelper
import com.meltarix.portal.notifications.launcher.LauncherBadge
import com.meltarix.portal.service.UserActionServiceHelper
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.trackingcrashes.sentry.addBreadcrumb

import me.leolin.shortcutbadger.ShortcutBadgeException
import me.leolin.shortcutbadger.ShortcutBadger

import timber.log.Timber

@Suppress("TooGenericExceptionCaught")
class MailAccountAwareActivityDelegate(
    private val crashManager: CrashManager,
    private val deviceInfoHelper: DeviceInfoHelper,
    private val appUpdateRepository: AppUpdateRepository,
    private val userActionServiceHelper: UserActionServiceHelper,
    private val launcherBadge: LauncherBadge,
    private val configUpdater: ConfigUpdater,
    private val remoteConfigsRepository: RemoteConfigsRepository,
    private val appUpdateManager: AppUpdateManager
) : AccountAwareActivityDelegate {

    override fun calculateDeviceInfo(activity: AccountAwareActivity) {
        val deviceInfo = deviceInfoHelper.sp
        // Width and height are written together whenever either key is missing. Once both exist,
        // this method does not read the display again, so later rotations or display changes leave
        // the stored size as it was.
        if (!(deviceInfo.contains("device_info:screen_size_width") && deviceInfo.contains("device_info:screen_size_height"))) {
            val size = Point()
            val wm = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            @Suppress("DEPRECATION")
            wm.defaultDisplay.getSize(size)
            val sizeEditor = deviceInfo.edit()
            sizeEditor.putInt("device_info:screen_size_width", size.x)
            sizeEditor.putInt("device_info:screen_size_height", size.y)
            // apply makes the values visible in memory at once and writes them to disk
            // asynchronously.
            sizeEditor.apply()
        }

        // Density is checked on its own, so it is stored even when the size keys were already
        // present.
        if (deviceInfo.contains("device_info:screen_density")) {
            return
        }
        // Density in dpi, relative to the 160 dpi baseline
        val screenDensity = activity.resources.displayMetrics.density * 160f
        // For example, a density factor of 2.75 is stored as 440.0.
        val densityEditor = deviceInfo.edit()
        densityEditor.putFloat("device_info:screen_density", screenDensity)
        densityEditor.apply()
    }

    override fun updateConfig() {
        configUpdater.updateConfig(false, null)
    }

    override fun onAccountEntered(accountId: Long) {
        val preferences = userActionServiceHelper.preferences
        // An accountId of -123 turns the whole call into a no-op.
        if (accountId != -123L) {
            // The timestamp is taken once, so every account updated by this call gets the same
            // value.
            val currentTime = System.currentTimeMillis()
            // -100 stands for all accounts
            if (accountId == -100L) {
                for (account in preferences.accounts) {
                    account.mLastTimeUserEnteredAccount = currentTime
                    account.save(preferences, true)
                }
            } else {
                // An id with no matching account is ignored without error.
                val account = preferences.getAccount(accountId)
                if (account != null) {
                    account.mLastTimeUserEnteredAccount = currentTime
                    account.save(preferences, true)
                }
            }
        }
    }

    /**
     * Reads the static flag each time it is called, so later changes to it take effect.
     */
    override fun areScreenshotsEnabled() =
        MailApplication.screenshotsEnabled

    override fun addCrashManagerBreadcrumb(breadcrumb: GenericBreadcrumb) =
        crashManager.addBreadcrumb(breadcrumb)

    /**
     * Builds a new factory on every call.
     */
    override fun getAppUpdateViewModelFactory() = AppUpdateViewModelFactory(
        appUpdateRepository,
        remoteConfigsRepository
    )

    override fun getAppUpdateManager(): AppUpdateManager = appUpdateManager

    /**
     * The inner catch handles ShortcutBadgeException and logs it only when the "ShortcutBadger"
     * tag is debug-loggable. The outer catch covers any other Exception, including one thrown
     * while reading launcherBadge.context, and logs it as a warning. No Exception reaches the
     * caller.
     */
    override fun resetShortcutBadgeCount() {
        try {
            val context = launcherBadge.context
            try {
                // A count of 0 removes the badge.
                ShortcutBadger.applyCountOrThrow(context, 0)
            } catch (e: ShortcutBadgeException) {
                if (Log.isLoggable("ShortcutBadger", Log.DEBUG)) {
                    Log.d("ShortcutBadger", "Unable to execute badge", e)
                }
            }
        } catch (e: Exception) {
            Timber.w(e, "Exception when resetting shortcut badge")
        }
    }
}
