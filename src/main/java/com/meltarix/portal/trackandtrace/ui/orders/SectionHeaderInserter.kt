/*
 * Inserts an OrderSectionHeader wrapping the given SectionHeader into the mutable list at the
 * given index, which shifts every later entry up by one place.
 */
package com.meltarix.portal.trackandtrace.ui.orders

import com.meltarix.portal.android.mail.mailutils.SectionHeader
import com.meltarix.portal.android.mail.trackandtrace.OrderSectionHeader

class SectionHeaderInserter : (MutableList<Any?>, Int, SectionHeader) -> Unit {
    override fun invoke(currentList: MutableList<Any?>, currentPosition: Int, currentSection: SectionHeader) {
        currentList.add(currentPosition, OrderSectionHeader(currentSection))
    }
}
