/*
 * Holds the title dropdown item type and its indicator flag, both nullable and null by default.
 */
package com.meltarix.portal.mail.maillist.data

import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TitleDropDownItemType

data class OneInboxDropdownState(
    val titleDropdownItemType: TitleDropDownItemType? = null,
    val hasIndicator: Boolean? = null,
)
