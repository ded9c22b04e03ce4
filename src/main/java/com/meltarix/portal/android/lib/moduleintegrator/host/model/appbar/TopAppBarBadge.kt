package com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar

/**
 * The badge shown on a [TopAppBarAction].
 */
enum class TopAppBarBadge {
    None,
    Checkmark,
}
