/*
 * Immutable description of one app bar title drop-down entry, defaulting to an enabled, unselected
 * entry of type ONEINBOX.
 */
package com.meltarix.portal.mail.maillist.view.appbar

import androidx.compose.runtime.Stable
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TitleDropDownItemType

@Stable
data class DropDownItem(
    val title: String,
    val subtitle: String,
    val icon: Int,
    val type: TitleDropDownItemType = TitleDropDownItemType.ONEINBOX,
    val isSelected: Boolean = false,
    val isEnabled: Boolean = true
)
