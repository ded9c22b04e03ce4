/*
 * Lists folder management tracking events, each pairing an event name string with an optional
 * label template. The two quota entries use identical templates with {campaign}, {variant} and
 * {mc} placeholders. The two sort entries have no label.
 */
package com.meltarix.portal.tracking.foldermanagement

enum class FolderTrackerParams(val brainPixelValue: String, val label: String? = null) {
    FOLDER_MANAGEMENT_FOLDER_QUOTA_EXCEEDED(
        MAIL_FOLDER_MANAGEMENT_FOLDER_QUOTA_EXCEEDED_PIXEL,
        MAIL_FOLDER_MANAGEMENT_FOLDER_QUOTA_EXCEEDED_LABEL
    ),
    FOLDER_MANAGEMENT_FOLDER_QUOTA_UPGRADE_CLICK(
        FOLDER_MANAGEMENT_FOLDER_QUOTA_UPGRADE_CLICK_PIXEL,
        FOLDER_MANAGEMENT_FOLDER_QUOTA_UPGRADE_CLICK_LABEL
    ),
    /**
     * These entries take the default null label.
     */
    FOLDER_MANAGEMENT_ALPHABETIC_FOLDER_SORT_ENABLE(FOLDER_MANAGEMENT_ALPHABETIC_FOLDER_SORT_ENABLE_PIXEL),
    FOLDER_MANAGEMENT_ALPHABETIC_FOLDER_SORT_DISABLE(FOLDER_MANAGEMENT_ALPHABETIC_FOLDER_SORT_DISABLE_PIXEL)
}

private const val MAIL_FOLDER_MANAGEMENT_FOLDER_QUOTA_EXCEEDED_LABEL = "campaign={campaign}&variant={variant}&mc={mc}"

private const val FOLDER_MANAGEMENT_FOLDER_QUOTA_UPGRADE_CLICK_LABEL = "campaign={campaign}&variant={variant}&mc={mc}"

/**
 * These public keys have the same text as the placeholder names inside the label templates.
 */
const val CAMPAIGN_KEY = "campaign"
const val VARIANT_KEY = "variant"
const val MC_KEY = "mc"

// Pixels
private const val MAIL_FOLDER_MANAGEMENT_FOLDER_QUOTA_EXCEEDED_PIXEL = "event.foldermanagement.upgrade.view"

private const val FOLDER_MANAGEMENT_FOLDER_QUOTA_UPGRADE_CLICK_PIXEL = "click.foldermanagement.upgrade"

private const val FOLDER_MANAGEMENT_ALPHABETIC_FOLDER_SORT_ENABLE_PIXEL = "event.foldermanagement.foldersort.enable"
private const val FOLDER_MANAGEMENT_ALPHABETIC_FOLDER_SORT_DISABLE_PIXEL = "event.foldermanagement.foldersort.disable"
