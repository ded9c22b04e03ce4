/*
 * Bundles one account's id, capabilities, One Inbox flags and mail storage fill level as a single
 * value.
 */
package com.meltarix.portal.pcl

import com.meltarix.portal.android.lib.moduleintegrator.host.model.Capability

data class PclFilterValidatorAccount(
    val accountUuid: String,
    val capabilities: Set<Capability>,
    val isOneInboxSelected: Boolean,
    val hasUsedOneInbox: Boolean,
    val mailStorageFullPercentage: Float
)
