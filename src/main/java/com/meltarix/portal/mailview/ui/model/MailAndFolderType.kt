/*
 * Bundles an optional mail, its optional folder type and a smart-inbox flag, all empty or false by
 * default.
 */
package com.meltarix.portal.mailview.ui.model

import com.meltarix.portal.android.mail.commons.core.Mail
import com.meltarix.portal.android.mail.types.FolderType

data class MailAndFolderType(
    val mail: Mail? = null,
    val folderType: FolderType? = null,
    val hasSmartInbox: Boolean = false
)
