/*
 * Sends analytics for the album detail screen: toolbar taps, taps on delete-dialog buttons, and
 * delete-dialog displays. Each public method builds a UI element id and interaction attributes,
 * then calls logAlbumEvent. That method runs the extras block on a new AnalyticsExtraBuilder and
 * logs one AnalyticsEvent, with "reminder-album" in both name fields and the CLOUD area. All three
 * methods attach the same list context: the reminder-album folder shown as a timeline. The dialog
 * methods map each of the three Dialog subtypes to its own layer id constant.
 */
package com.meltarix.portal.android.onlinestorage.album.ui.detail

import com.meltarix.portal.android.mail.tracking2.dsl.Analytics
import com.meltarix.portal.android.mail.tracking2.dsl.scope.AnalyticsExtraScope
import com.meltarix.portal.android.mail.tracking2.internal.dsl.builder.AnalyticsExtraBuilder
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsEvent
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsFolderType
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsInteractionType
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsListLayout
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsUserActionObjectType
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsUserActionType
import com.meltarix.portal.android.mail.tracking2.model.ApplicationArea
import com.meltarix.portal.android.mail.tracking2.model.BusinessEventType
import com.meltarix.portal.android.mail.tracking2.model.shownAs
import com.meltarix.portal.android.mail.tracking2.model.withListContext
import com.meltarix.portal.apps.android.core.analytics.AnalyticsHelper

class AlbumDetailAnalyticsHelper(analytics: Analytics) : AnalyticsHelper(analytics) {

    fun trackAlbumToolbarUserActionEvent(
        buttonId: String,
        type: AnalyticsUserActionType,
        targetNames: AnalyticsUserActionObjectType
    ) {
        logAlbumEvent(BusinessEventType.USER_ACTION) {
            // The element id is buttonId exactly as given. The action and object values come from
            // the caller's enums.
            userInteraction("$buttonId") {
                attributes(
                    interactionType = AnalyticsInteractionType.Tap,
                    action = type.value,
                    actionObject = targetNames.value
                )
            }
            cloudListInfo(
                AnalyticsFolderType.ReminderAlbum.shownAs(AnalyticsListLayout.Timeline)
                    .withListContext()
            )
        }
    }

    fun trackAlbumDeleteDialogUserActionEvent(dialog: AlbumDetailScreen.State.Dialog, buttonId: String) {
        // Prefixes the button with its dialog's layer. For example, DeleteAlbum with buttonId
        // "confirm" becomes "album-delete-layer.confirm".
        val uiElementId = when (dialog) {
            is AlbumDetailScreen.State.Dialog.DeleteAlbum -> "$ALBUM_DELETE_LAYER.$buttonId"
            is AlbumDetailScreen.State.Dialog.RemoveAllPhotos -> "$ALL_PHOTOS_REMOVE_LAYER.$buttonId"
            is AlbumDetailScreen.State.Dialog.RemovePhotos -> "$PHOTO_REMOVE_LAYER.$buttonId"
        }

        // Album deletion reports ReminderAlbum as its object, while both photo-removal dialogs
        // report PhotoAlbum. The action is always "delete".
        var actionName = AnalyticsUserActionObjectType.ReminderAlbum
        if (dialog is AlbumDetailScreen.State.Dialog.RemoveAllPhotos ||
            dialog is AlbumDetailScreen.State.Dialog.RemovePhotos
        ) {
            actionName = AnalyticsUserActionObjectType.PhotoAlbum
        }

        logAlbumEvent(BusinessEventType.USER_ACTION) {
            userInteraction(uiElementId) {
                attributes(
                    AnalyticsInteractionType.Tap,
                    "delete",
                    actionName.value
                )
            }
            cloudListInfo(
                AnalyticsFolderType.ReminderAlbum.shownAs(AnalyticsListLayout.Timeline)
                    .withListContext()
            )
        }

    }

    fun trackAlbumDeleteDialogExposeEvent(dialog: AlbumDetailScreen.State.Dialog) {
        val uiElementId = when (dialog) {
            is AlbumDetailScreen.State.Dialog.DeleteAlbum -> ALBUM_DELETE_LAYER
            is AlbumDetailScreen.State.Dialog.RemoveAllPhotos -> ALL_PHOTOS_REMOVE_LAYER
            is AlbumDetailScreen.State.Dialog.RemovePhotos -> PHOTO_REMOVE_LAYER
        }

        // An expose event records the dialog being shown, as a Load interaction with no action or
        // object. The bare layer id is the element.
        logAlbumEvent(BusinessEventType.EXPOSE) {
            userInteraction("$uiElementId") {
                attributes(
                    AnalyticsInteractionType.Load,
                    null,
                    null
                )
            }
            cloudListInfo(
                AnalyticsFolderType.ReminderAlbum.shownAs(AnalyticsListLayout.Timeline)
                    .withListContext()
            )
        }
    }

    private fun logAlbumEvent(event: BusinessEventType, extras: AnalyticsExtraScope.() -> Unit) {
        // Each call gets its own builder, so extras from one event never carry into the next.
        val builder = AnalyticsExtraBuilder().apply(extras)
        // The third constructor argument is always null here.
        analytics.logEvent(
            AnalyticsEvent(REMINDER_ALBUM, event, null, REMINDER_ALBUM, ApplicationArea.CLOUD, builder.extras.toList())
        )
    }

    companion object {
        private const val REMINDER_ALBUM = "reminder-album"
        private const val ALBUM_DELETE_LAYER = "album-delete-layer"
        private const val PHOTO_REMOVE_LAYER = "photo-remove-layer"
        private const val ALL_PHOTOS_REMOVE_LAYER = "all-photos-remove-layer"
    }
}
