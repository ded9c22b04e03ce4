/*
 * Two possible actions for attaching from cloud: open the picker with a draft-sync flag, or start
 * a given intent.
 */
package com.meltarix.portal.android.mail.compose

import android.content.Intent

sealed interface CloudAttachmentLaunchAction {
    data class CloudPicker(
        val preserveDraftSyncStateOnNextResume: Boolean,
    ) : CloudAttachmentLaunchAction

    data class AustriaLevyExitUpsell(
        val intent: Intent,
    ) : CloudAttachmentLaunchAction
}
