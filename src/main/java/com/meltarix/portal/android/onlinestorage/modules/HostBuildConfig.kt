package com.meltarix.portal.android.onlinestorage.modules

import com.meltarix.portal.android.mail.authentication.BuildConfig

/**
 * The build type of the host app, as its generated BuildConfig gives it (a release build here).
 */
object HostBuildConfig {
    @JvmStatic
    fun isDebug(): Boolean = BuildConfig.DEBUG
}
