package com.meltarix.portal.android.mail.uppnative.config

/**
 * A local setting over the remote UPP native switch: force it off, force it on, or follow the
 * remote value.
 */
enum class LocalOverride {
    ForceDisable,
    ForceEnable,
    Remote
}
