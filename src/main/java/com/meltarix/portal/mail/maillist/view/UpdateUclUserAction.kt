/*
 * Saves a user action for the current PCL message's id, only when the UCL config is enabled and a
 * message exists.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.android.remoteconfig.models.UclConfig

private suspend fun MailListFragmentViewModel.updateUclUserAction(userAction: String) {
    val messageId = pclMessage.value?.id

    if (remoteConfigsRepository.getAppConfig(UclConfig::class).enabled && messageId != null) {
        uclUseCase.uclRepository.updateUserAction(messageId, userAction)
    }
}
