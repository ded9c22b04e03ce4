/*
 * Holds the analytics dependencies for the photo backup activation screen and maps each photo
 * backup UI state to a tracking content name. The Analytics instance goes straight to the
 * AnalyticsHelper base class, while the upselling label builder is kept on this class.
 */
package com.meltarix.portal.android.onlinestorage.photobackup.ui.activation

import com.meltarix.portal.android.onlinestorage.tracking.UpsellingLabelBuilder
import com.meltarix.portal.android.mail.tracking2.dsl.Analytics
import com.meltarix.portal.apps.android.core.analytics.AnalyticsHelper

class PhotoBackupActivationAnalyticsHelper(
    analytics: Analytics,
    @JvmField val upsellingLabelBuilder: UpsellingLabelBuilder,
) : AnalyticsHelper(analytics) {

    companion object {
        // Tracking content name for each photo backup state
        @JvmStatic
        fun PhotoBackupActivationScreen.State.PhotoBackupUiState.toContentName(): String = when (this) {
            is PhotoBackupActivationScreen.State.PhotoBackupUiState.MissingPermission -> "auto-file-upload-settings.permission-needed"
            is PhotoBackupActivationScreen.State.PhotoBackupUiState.StorageFull -> "auto-file-upload-settings.full-storage"
            is PhotoBackupActivationScreen.State.PhotoBackupUiState.Disabled -> "auto-file-upload-settings.deactivated"
            is PhotoBackupActivationScreen.State.PhotoBackupUiState.Complete -> "auto-file-upload-settings.up-to-date"
            is PhotoBackupActivationScreen.State.PhotoBackupUiState.Active -> "auto-file-upload-settings.running"
            is PhotoBackupActivationScreen.State.PhotoBackupUiState.Paused -> "auto-file-upload-settings.paused"
            is PhotoBackupActivationScreen.State.PhotoBackupUiState.Uploading -> "auto-file-upload-settings.running"
        }
    }
}
