/*
 * Holds the title dropdown entries with two fixed trailing icon resources, filter and search. The
 * class is marked deprecated with an empty message.
 */
package com.meltarix.portal.mail.maillist.view.appbar

import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TitleDropDownItem
import com.meltarix.portal.mail.maillist.R
import kotlinx.collections.immutable.PersistentList

@Deprecated("")
class MailAppBar(
    val dropDownItems: PersistentList<TitleDropDownItem>
) {
    val trailingIcon1 = R.drawable.ic_filter_flat
    val trailingIcon2 = R.drawable.ic_search_header
}
