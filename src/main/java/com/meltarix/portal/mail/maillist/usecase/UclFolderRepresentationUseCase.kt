/*
 * Holds the selected mail-list representation stream together with the module adapter that
 * UclFolderRepresentationFlow uses to map account ids to UUIDs.
 */
package com.meltarix.portal.mail.maillist.usecase

import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.mail.maillist.data.MailListRepresentation
import kotlinx.coroutines.flow.SharedFlow

class UclFolderRepresentationUseCase(
    val selectedMailListRepresentationFlow: SharedFlow<MailListRepresentation?>,
    val mailListModuleAdapter: MailListModuleAdapter,
)
