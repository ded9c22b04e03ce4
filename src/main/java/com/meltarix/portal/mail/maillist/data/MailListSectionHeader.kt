package com.meltarix.portal.mail.maillist.data

import com.meltarix.portal.android.mail.mailutils.SectionHeader

/**
 * Section header entry of the mail list.
 */
class MailListSectionHeader(val sectionHeader: SectionHeader) : MailListItem(-55L, false)
