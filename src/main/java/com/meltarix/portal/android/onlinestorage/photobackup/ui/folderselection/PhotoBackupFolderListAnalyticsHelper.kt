/*
 * Analytics helper for the folder list screen; it only passes its Analytics instance to the base
 * helper.
 */
package com.meltarix.portal.android.onlinestorage.photobackup.ui.folderselection

import com.meltarix.portal.android.mail.tracking2.dsl.Analytics
import com.meltarix.portal.apps.android.core.analytics.AnalyticsHelper

class PhotoBackupFolderListAnalyticsHelper(
    analytics: Analytics,
) : AnalyticsHelper(analytics)
