/*
 * Declares a class that takes a context, host API, auto-upload manager and account manager,
 * keeping only the host API as a public read-only property.
 */
package com.meltarix.portal.android.onlinestorage.preferences.feedback

import android.content.Context
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager

class FeedbackMailComposer(
    context: Context,
    val hostApi: HostApi,
    autoUploadManager: AutoUploadManager,
    onlineStorageAccountManager: OnlineStorageAccountManager,
)
