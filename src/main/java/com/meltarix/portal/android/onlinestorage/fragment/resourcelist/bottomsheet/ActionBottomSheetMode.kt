package com.meltarix.portal.android.onlinestorage.fragment.resourcelist.bottomsheet

/**
 * Which screen opens the action sheet; the sheet offers the actions that screen supports. The
 * value travels in the fragment's arguments and comes back through [map].
 */
enum class ActionBottomSheetMode(val value: Int) {
    FILES(0),
    SHARES(1),
    TIMELINE(2),
    UNSPECIFIED(-1),
    ;

    companion object {
        val map: Map<Int, ActionBottomSheetMode> = entries.associateBy { it.value }
    }
}
