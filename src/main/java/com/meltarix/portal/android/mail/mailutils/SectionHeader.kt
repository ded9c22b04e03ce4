package com.meltarix.portal.android.mail.mailutils

import androidx.annotation.StringRes

/**
 * The date sections of a mail list; the items of today come first and have no header.
 */
enum class SectionHeader(@StringRes val stringId: Int) {
    Yesterday(R.string.section_header_yesterday),
    Older(R.string.section_header_older);

    companion object {
        val numberOfSections = entries.size
    }
}
