/*
 * Carries out cloud attachment actions that arrive as one-shot events, starting the matching
 * activity through the compose activity's launchers. Each branch first sets
 * activity.shouldSyncDraft to false and only then launches. The CloudPicker branch also records a
 * tap interaction and passes a resume flag on to the activity.
 */
package com.meltarix.portal.android.mail.compose

import com.meltarix.portal.android.mail.compose.tracking.COMPOSE_CLICK_ATTACHMENT_ADD
import com.meltarix.portal.android.mail.tracking2.model.UserInteractionInfo
import com.meltarix.portal.util.viewmodel.Event

class ObserveCloudAttachmentLaunchHandler(private val activity: MailComposeActivity) :
    (Event<CloudAttachmentLaunchAction>?) -> Unit {
    override operator fun invoke(event: Event<CloudAttachmentLaunchAction>?) {
        event?.contentIfNotHandled?.let {
            when (it) {
                is CloudAttachmentLaunchAction.AustriaLevyExitUpsell -> {
                    // The flag is cleared before launching, so it already holds when the launched
                    // activity takes over the screen.
                    activity.shouldSyncDraft = false
                    activity.austriaLevyExitUpsellLauncher.launch(it.intent)
                }
                is CloudAttachmentLaunchAction.CloudPicker -> {
                    activity.shouldSyncDraft = false
                    // Tracking runs before the launch and uses activity.getAccountId, while the
                    // picker intent below takes its account id from the view model.
                    activity.tracker.callTracker(
                        accountId = activity.getAccountId(),
                        section = COMPOSE_CLICK_ATTACHMENT_ADD,
                        additionalInfos = listOf(
                            UserInteractionInfo(
                                componentPath = "mail-compose.header.upload-cloud",
                                eventType = "tap"
                            )
                        )
                    )
                    // The action's value is copied onto the activity before the picker starts, so
                    // it is in place before the activity next resumes.
                    activity.preserveDraftSyncStateOnNextResume = it.preserveDraftSyncStateOnNextResume
                    // The picker's input comes from composeModulePlugin and is built for
                    // getAccountIdOrDefault.
                    activity.cloudPickerActivityLauncher.launch(
                        activity.composeModulePlugin.getIntentDataForPickFileFromCloudActivityContract(
                            activity.viewModel.getAccountIdOrDefault()
                        )
                    )
                }
            }
        }
    }
}
