package com.meltarix.portal.helper

import android.content.Context

/**
 * The installed version code of the app, 0 when the package entry can't be read.
 */
class VersionCodeProvider(private val context: Context) {
    fun provideVersionCode(): Int = UiPackageInfo.fromContext(context).versionCode
}
