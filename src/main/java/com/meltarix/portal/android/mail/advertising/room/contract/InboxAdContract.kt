/*
 * Collects the column name strings for the inbox ad tables in one place, so queries and row
 * mapping can refer to them by constant rather than by literal.
 */
package com.meltarix.portal.android.mail.advertising.room.contract

object InboxAdContract {
    const val BANNER_ID_COLUMN = "bannerId"
    const val CAMPAIGN_ID_COLUMN = "campaignId"
    const val INSERT_TIMESTAMP_COLUMN = "insertTimestamp"
    const val EXPIRES_AT_COLUMN = "expiresAt"
    const val IN_USE_COLUMN = "inUse"
    const val TARGETING_COLUMN = "targeting"
    const val SHOW_VISUALS_COLUMN = "showVisuals"
    /**
     * The constant reads as a deleted flag, but its value is idDeleted; any literal SQL must use
     * that exact string, as the idDeleted = 0 filters in the endless inbox ad DAO do.
     */
    const val IS_DELETED_COLUMN = "idDeleted"
    const val IS_READ_COLUMN = "isRead"
    const val POSITION_COLUMN = "position"
    const val FOLDER_TYPE_COLUMN = "folderType"
    const val SENDER_COLUMN = "sender"
    const val SUBJECT_COLUMN = "subject"
    const val PROMOTEXT_COLUMN = "promotext"
    const val PREVIEW_COLUMN = "preview"
    const val UUID_COLUMN = "uuid"
    const val PPID_COLUMN = "ppid"
    const val ICON_URL_COLUMN = "iconUrl"
    const val AVATAR_ICON_URL_COLUMN = "avatarIconUrl"
    const val DISPLAY_TRACKING_URL_COLUMN = "displayTrackingUrl"
    const val CLICK_TRACKING_URL_COLUMN = "clickTrackingUrl"
    const val DELETE_TRACKING_URL_COLUMN = "deleteTrackingUrl"
    const val CONTENT_URL_COLUMN = "contentUrl"
    const val OPTOUT_URL_COLUMN = "optoutUrl"
    const val PGA_ASPECT_RATIO_COLUMN = "pgaAspectRatio"
    const val IS_HIDDEN_COLUMN = "isHidden"
    const val CLOSE_BUTTON_DELAY_COLUMN = "closeButtonDelay"
    const val ACCOUNT_UUID_COLUMN = "accountUuid"
    const val LAST_TRACKED_COLUMN = "lastTracked"
    const val IS_FALLBACK_COLUMN = "isFallback"
    const val PARENT_AD_UUID_COLUMN = "parentAdUuid"
    const val MESSAGE_TYPE_COLUMN = "messageType"
    /**
     * adId is the column the endless inbox ad DAO deletes by, either one id or a list of ids.
     */
    const val AD_ID_COLUMN = "adId"
}
