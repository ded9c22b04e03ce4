/*
 * Registers four cloud actions with the shared action-resolver base. Each action's definition
 * targets an activity, carries an empty set and carries a two-part path list.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.deeplink

import com.meltarix.portal.android.mail.ana.action.AnaActionDefinition
import com.meltarix.portal.android.mail.ana.action.TargetActivity
import com.meltarix.portal.android.mail.ana.resolver.AnaActionResolver

object CloudActionResolver : AnaActionResolver() {

    /**
     * Each path list is "cloud" followed by the action name, the same two segments the deep-link
     * parser accepts.
     */
    private val SHOW_PHOTO_BACKUP = listOf("cloud", "showPhotoBackup")
    private val SHOW_PHOTO_REMINDER = listOf("cloud", "showPhotoReminder")
    private val SHOW_PHOTO_BACKUP_FOLDER_SELECTION = listOf("cloud", "showPhotoBackupFolderSelection")
    private val SHOW_START_VIEW = listOf("cloud", "showStartView")

    /**
     * Each key is its path list joined by "/", so ["cloud", "showStartView"] is registered as
     * "cloud/showStartView"; keep the two in step when editing.
     */
    override val supportedActions: Map<String, AnaActionDefinition> = mapOf(
        "cloud/showPhotoBackup" to AnaActionDefinition(
            TargetActivity.ActivityName(),
            emptySet(),
            SHOW_PHOTO_BACKUP,
        ),
        "cloud/showPhotoReminder" to AnaActionDefinition(
            TargetActivity.ActivityName(),
            emptySet(),
            SHOW_PHOTO_REMINDER,
        ),
        "cloud/showPhotoBackupFolderSelection" to AnaActionDefinition(
            TargetActivity.ActivityName(),
            emptySet(),
            SHOW_PHOTO_BACKUP_FOLDER_SELECTION,
        ),
        "cloud/showStartView" to AnaActionDefinition(
            TargetActivity.ActivityName(),
            emptySet(),
            SHOW_START_VIEW,
        ),
    )
}
