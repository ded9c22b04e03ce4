package com.meltarix.portal.mail.maillist.usecase

import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.mail.maillist.data.MailListRepresentation
import com.meltarix.portal.model.MailList
import com.meltarix.portal.ui.maillist.viewmodel.MailFilter

/**
 * Data class representing all the parameters used for creating the mail list flow
 */
data class CreateFlowParameters(
    val accountId: Long,
    val accountUuid: String?,
    val list: MailList,
    val mailListRepresentation: MailListRepresentation?,
    val folderType: FolderType,
    val filterFlags: Set<MailFilter>,
)
