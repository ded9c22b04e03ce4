package com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar

/**
 * The inbox views that the title drop-down of the top app bar offers.
 */
enum class TitleDropDownItemType {
    ONEINBOX,
    CLASSIC,
}
