/*
 * Maps crash cause strings to a module name by looking for known package names inside them.
 */
package com.meltarix.portal.trackingcrashes.sentry

object ModuleCrashDetector {

    // Map of notable packages to names
    @JvmField
    val PACKAGE_TO_MODULE_NAME: Map<String, String> = mapOf(
        "com.meltarix.portal.android.onlinestorage" to "cloud",
    )

    /**
     * Returns the module of the first cause containing a mapped package, or null; a cause
     * containing com.meltarix.portal.android.onlinestorage gives "cloud".
     */
    @JvmStatic
    fun findMatchingModuleKey(providedCauses: ArrayList<String>) = providedCauses
        .filter { cause ->
            PACKAGE_TO_MODULE_NAME.filterKeys { packageName ->
                cause.contains(packageName)
            }.isNotEmpty()
        }.map { cause ->
            PACKAGE_TO_MODULE_NAME.filterKeys { packageName ->
                cause.contains(packageName)
            }.values.first()
        }.firstOrNull()
}
