package com.meltarix.portal.android.lib.moduleintegrator.module.model

/**
 * A runtime permission that a login wizard step needs, with the texts shown when the user
 * should be told why (rationale) or has refused it (deniedMessage).
 */
data class PermissionRequest(
    val permission: String,
    val rationale: String,
    val deniedMessage: String,
)
