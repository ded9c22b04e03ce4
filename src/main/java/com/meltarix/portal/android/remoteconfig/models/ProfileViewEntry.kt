package com.meltarix.portal.android.remoteconfig.models

/**
 * A profile view entry
 */
data class ProfileViewEntry(val name: String, val link: String, val premium: Boolean = false, val icon: String? = null)
