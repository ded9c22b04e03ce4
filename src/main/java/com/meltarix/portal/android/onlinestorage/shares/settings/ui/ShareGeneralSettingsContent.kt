/*
 * Defines the data model for a share's general settings: a state snapshot to render, sealed events
 * to emit, and sealed actions to receive. GeneralSettingsState holds the resource name, icons,
 * preview, expiry, permission label and whether access settings are shown. Because both event and
 * action types are sealed interfaces, a `when` over either can cover every case without an else
 * branch.
 */
package com.meltarix.portal.android.onlinestorage.shares.settings.ui

import android.content.Context
import androidx.annotation.DrawableRes
import com.meltarix.portal.android.lib.string.StringValue
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ShareDetail
import com.meltarix.portal.android.onlinestorage.moments.create.SnackbarMessage
import com.meltarix.portal.android.onlinestorage.shares.settings.ShareLinkAction
import com.meltarix.portal.android.onlinestorage.shares.settings.data.DisplayImageSource
import com.meltarix.portal.android.onlinestorage.shares.settings.data.ExpirationPeriod
import com.meltarix.portal.android.onlinestorage.shares.settings.data.Permission

object ShareGeneralSettingsContent {
    data class GeneralSettingsState(
        val resourceName: String,
        @DrawableRes
        val placeholderIconResId: Int,
        val resourceIcon: DisplayImageSource?,
        val previewImage: DisplayImageSource?,
        val showPlayIcon: Boolean,
        val expiry: String?,
        val permissions: StringValue,
        val showAccessSettings: Boolean
    ) {
        companion object {
            /**
             * Starting value before any share data is loaded: permissions defaults to the Viewer
             * label, and every other field is empty, null or false.
             */
            val Initial = GeneralSettingsState(
                resourceName = "",
                placeholderIconResId = 0,
                resourceIcon = null,
                previewImage = null,
                showPlayIcon = false,
                expiry = null,
                permissions = Permission.Viewer.nameRes,
                showAccessSettings = false
            )
        }
    }

    sealed interface GeneralSettingsEvent {
        data class CopyShareLink(val shareLink: String) : GeneralSettingsEvent
        /**
         * The mail body is a function of Context rather than a String, so the text is built only
         * when the handler supplies a Context.
         */
        data class ShareAsEmail(val shareLink: String, val mailBody: (Context) -> String) : GeneralSettingsEvent
        data object ShareViaOtherOptions : GeneralSettingsEvent
        data class ShowSnackbar(val message: SnackbarMessage) : GeneralSettingsEvent
        /**
         * shareLinkAction is nullable, so the share detail can be updated without a link action
         * attached.
         */
        data class UpdateShareDetailWithAccessSettings(
            val shareDetail: ShareDetail,
            val shareLinkAction: ShareLinkAction?
        ) : GeneralSettingsEvent
    }

    sealed interface GeneralSettingsUiAction {
        /**
         * Permission and expiration period always arrive together in one action, so the handler
         * receives both values at once.
         */
        data class UpdateAccessInfo(
            val permission: Permission,
            val expirationPeriod: ExpirationPeriod
        ) : GeneralSettingsUiAction

        data object CopyShareLink : GeneralSettingsUiAction
        data object ShareAsEmail : GeneralSettingsUiAction
        data object ShareViaOtherOptions : GeneralSettingsUiAction
        data object OpenAccessSettings : GeneralSettingsUiAction
        data object CloseAccessSettings : GeneralSettingsUiAction
    }
}
