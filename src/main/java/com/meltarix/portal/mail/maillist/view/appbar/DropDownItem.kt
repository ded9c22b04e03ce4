package com.meltarix.portal.mail.maillist.view.appbar

import androidx.compose.runtime.Stable

@Stable
data class DropDownItem(
    val title: String,
    val subtitle: String,
    val icon: Int,
    val type: DropDownItemType = DropDownItemType.ONEINBOX,
    val isSelected: Boolean = false,
    val isEnabled: Boolean = true
)
