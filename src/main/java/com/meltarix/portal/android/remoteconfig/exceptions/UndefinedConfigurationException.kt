package com.meltarix.portal.android.remoteconfig.exceptions

/**
 * This is for indicating that somebody asked for a configuration that was not defined in the app (aka not known by the
 * library)
 */
internal class UndefinedConfigurationException :
    Exception(
        "",
        IllegalArgumentException("",)
    )
