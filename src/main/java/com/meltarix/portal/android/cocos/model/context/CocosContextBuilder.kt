/*
 * Collects app, device, account and property values in mutable fields, then build checks the
 * required ones and assembles a CocosContext. Setting versionName also recomputes versionNameInt.
 * build logs a Timber warning and returns null at the first required value that is missing, blank
 * or not positive. Country and all property maps are optional; the maps and account list held at
 * build time are handed into the result.
 */
package com.meltarix.portal.android.cocos.model.context

import com.meltarix.portal.android.cocos.model.context.types.AppBrand

import timber.log.Timber

class CocosContextBuilder {
    var appName: String? = null
    var appBrand: AppBrand? = null
    var versionName: String? = null
        set(value) {
            field = value
            // Encodes "major.minor.patch" as one int; -1 if it cannot be parsed
            versionNameInt = try {
                // Text from the first hyphen on is dropped before splitting on dots, so
                // "2.5.3-beta" gives 2, 5, 3 → 200000 + 5000 + 30 = 205030; a null value reaches
                // the elvis and becomes -1.
                value?.substringBefore("-")?.split(".")?.let {
                    // More than three parts gives -1, and a non-numeric part makes toInt throw,
                    // which the catch also turns into -1; "2" alone gives 200000.
                    when (it.size) {
                        1 -> it[0].toInt() * 100_000
                        2 -> it[0].toInt() * 100_000 + it[1].toInt() * 1_000
                        3 -> it[0].toInt() * 100_000 + it[1].toInt() * 1_000 + it[2].toInt() * 10
                        else -> -1
                    }
                } ?: -1
            } catch (ex: Exception) {
                -1
            }
        }
    var versionNameInt: Int? = null
    var versionCode: Int? = null
    var language: String? = null
    var country: String? = null
    val customAppProps = mutableMapOf<String, Any>()

    var deviceType: String? = null
    var osVersion: Int? = null
    var manufacturer: String? = null
    var model: String? = null

    val generalProperties = mutableMapOf<String, Any>()
    val deviceProperties = mutableMapOf<String, Any>()
    val accountList: MutableList<Account> = mutableListOf()

    fun build(): CocosContext? {
        if (appName.isNullOrBlank()) {
            Timber.w("AppName must be set")
            return null
        }
        if (versionName.isNullOrBlank()) {
            Timber.w("VersionName must be set")
            return null
        }
        // This is null only if versionName was never assigned, because the setter stores -1 rather
        // than null when parsing fails.
        if (versionNameInt == null) {
            Timber.w("VersionNameInt must be set")
            return null
        }
        // Zero or negative codes are rejected the same way as a missing one.
        if (versionCode == null || versionCode!! <= 0) {
            Timber.w("VersionCode must be set")
            return null
        }
        if (language.isNullOrBlank()) {
            Timber.w("Language should not be empty")
            return null
        }
        if (appBrand == null) {
            Timber.w("AppBrand must be set")
            return null
        }
        // App is built before the device checks, so a later device failure discards it; isDebug is
        // always false, and accountsCount counts accountList at this moment.
        val app = App(
            appName!!,
            versionName!!,
            versionNameInt!!,
            versionCode!!,
            language!!,
            country,
            appBrand!!,
            isDebug = false,
            accountsCount = accountList.size,
            properties = customAppProps
        )
        if (deviceType.isNullOrBlank()) {
            Timber.w("DeviceType must be set")
            return null
        }
        if (osVersion == null || osVersion!! <= 0) {
            Timber.w("OsVersion must be set")
            return null
        }
        if (manufacturer.isNullOrBlank()) {
            Timber.w("Manufacturer must be set")
            return null
        }
        if (model.isNullOrBlank()) {
            Timber.w("Model must be set")
            return null
        }
        return CocosContext(
            client = Client(
                Device(
                    deviceType!!,
                    osVersion!!,
                    manufacturer!!,
                    model!!,
                    properties = deviceProperties
                ),
                app,
                accountList
            ),
            properties = generalProperties
        )
    }
}
