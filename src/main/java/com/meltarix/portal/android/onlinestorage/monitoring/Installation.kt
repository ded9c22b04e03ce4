/*
 * Provides a per-installation id: a random 16-digit number created on first read and kept in app
 * settings, plus its 32-character MD5 hex form.
 */
package com.meltarix.portal.android.onlinestorage.monitoring

import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences

import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * Is used to track a unique installation.
 */
internal class Installation(private val appSettingsPreferences: AppSettingsPreferences) {

    val id: String
        get() {
            var installationId = appSettingsPreferences.installationId
            // Only a missing stored id triggers generation, so later reads return the persisted
            // value.
            if (installationId == null) {
                installationId = generateInstallationId()
                appSettingsPreferences.installationId = installationId
            }
            return installationId
        }

    /**
     * The installation id shortened to 32 characters (MD5 hex digest of [id]).
     */
    val idAs32Characters: String
        @Throws(NoSuchAlgorithmException::class)
        get() = md5(id)

    private fun generateInstallationId(): String {
        // Random value below 10^16, zero-padded to 16 digits, e.g. 42 becomes 0000000000000042.
        return String.format("%016d", (Math.random() * 10000000000000000L).toLong())
    }

    @Throws(NoSuchAlgorithmException::class)
    private fun md5(input: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(input.toByteArray())
        // Signum 1 keeps the digest positive, and padding restores leading zeros that toString(16)
        // drops.
        return BigInteger(1, digest).toString(16).padStart(32, '0')
    }
}
