/*
 * Models one title dropdown entry in the top app bar: title and subtitle texts, selected and
 * unselected drawable icons, its type and flags.
 */
package com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar

import androidx.annotation.DrawableRes

import com.meltarix.portal.android.lib.string.StringValue

data class TitleDropDownItem(
    val title: StringValue,
    val subtitle: StringValue,
    @DrawableRes val selectedIcon: Int,
    @DrawableRes val unselectedIcon: Int,
    val type: TitleDropDownItemType,
    val isSelected: Boolean,
    val isEnabled: Boolean,
)
