/*
 * Wraps the section header in a MailListSectionHeader and inserts it at the given index, shifting
 * later entries right; an index outside 0..size throws.
 */
package com.meltarix.portal.mail.maillist.view.adapter

import com.meltarix.portal.android.mail.mailutils.SectionHeader
import com.meltarix.portal.mail.maillist.data.MailListSectionHeader
import kotlin.Unit

internal class MailListAdapterSectionHeaderAdder : (MutableList<Any>, Int, SectionHeader) -> Unit {
    override fun invoke(
        innerList: MutableList<Any>,
        index: Int,
        sectionHeader: SectionHeader,
    ) {
        innerList.add(index, MailListSectionHeader(sectionHeader))
    }
}
