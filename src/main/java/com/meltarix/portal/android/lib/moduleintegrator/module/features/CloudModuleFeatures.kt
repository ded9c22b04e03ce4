package com.meltarix.portal.android.lib.moduleintegrator.module.features

/**
 * The keys of the cloud module's features.
 */
enum class CloudModuleFeatures {
    AUTOUPLOAD,
}
