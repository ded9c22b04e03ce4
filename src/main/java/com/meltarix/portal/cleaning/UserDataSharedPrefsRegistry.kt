package com.meltarix.portal.cleaning

/**
 * Enum holds the names of shared preferences that hold user data
 */
enum class UserDataSharedPrefsRegistry(
    val preferenceName: String
) {
    /**
     * Each value is a shared preferences name, so changing it points at another preferences file.
     */
    MOBSI(
        preferenceName = "AndroidMail.MobSi"
    ),
    REST_PUSH_REGISTRAR(
        preferenceName = "RESTPushRegistrarPrefs"
    ),
}
