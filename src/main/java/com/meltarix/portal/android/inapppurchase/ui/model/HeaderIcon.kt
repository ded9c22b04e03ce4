package com.meltarix.portal.android.inapppurchase.ui.model

/**
 * A header icon is either a remote URL or a local crown type.
 */
sealed interface HeaderIcon {
    @JvmInline
    value class RemoteResource(val url: String) : HeaderIcon
    @JvmInline
    value class LocalResource(val crownType: CrownType) : HeaderIcon
}
