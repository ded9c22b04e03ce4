/*
 * Bundles a mail id and its nullable mail-and-folder type into one pair value.
 */
package com.meltarix.portal.mailview.ui

import com.meltarix.portal.mailview.ui.model.MailAndFolderType

typealias MailIdAndType = Pair<Long, MailAndFolderType?>

internal fun combineMailIdAndType(mailId: Long, type: MailAndFolderType?): MailIdAndType = Pair(mailId, type)
