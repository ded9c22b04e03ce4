package com.meltarix.portal.ui.permissionPlayOut

/**
 * Which permission play-outs a user gets: only campaigns, or a forced layer first with campaigns
 * as the fallback.
 */
enum class PermissionPlayOutMode {
    CAMPAIGN,
    ALL,
}
