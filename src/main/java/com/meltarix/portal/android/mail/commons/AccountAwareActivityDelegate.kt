/*
 * Provides the app-specific services AccountAwareActivity needs: the update factory and manager,
 * the screenshot policy and device info in onCreate, plus account, badge, config and breadcrumb
 * work on each resume.
 */
package com.meltarix.portal.android.mail.commons

import com.google.android.play.core.appupdate.AppUpdateManager
import com.meltarix.portal.android.mail.commons.appupdate.AppUpdateViewModelFactory
import com.meltarix.portal.android.mail.commons.tracking.GenericBreadcrumb

interface AccountAwareActivityDelegate {
    fun addCrashManagerBreadcrumb(breadcrumb: GenericBreadcrumb)
    fun resetShortcutBadgeCount()
    fun updateConfig()
    fun onAccountEntered(accountId: Long)
    fun calculateDeviceInfo(activity: AccountAwareActivity)
    fun areScreenshotsEnabled(): Boolean
    fun getAppUpdateViewModelFactory(): AppUpdateViewModelFactory
    fun getAppUpdateManager(): AppUpdateManager
}
