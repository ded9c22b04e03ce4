package com.meltarix.portal.android.lib.moduleintegrator.module.features

/**
 * A feature that a module offers to the host, looked up by its key in the module's features.
 */
interface ModuleFeatureApi {
    /**
     * The runtime permissions the feature needs.
     */
    val requiredPermissions: Array<String>

    val isActive: Boolean
}
