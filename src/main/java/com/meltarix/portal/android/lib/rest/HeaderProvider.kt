/*
 * Computes three header values once, at construction: an X-UI-APP value for the main identifier,
 * one for the auto-backup identifier, and a User-Agent. Both X-UI-APP values are built from the
 * app version. The second part of the User-Agent is kept in private shared preferences. It is
 * seeded from the system http.agent property when it is missing or when it starts with the app
 * identifier. All three values are fixed after init, and construction throws
 * IllegalArgumentException if the stored agent is blank.
 */
package com.meltarix.portal.android.lib.rest

import android.content.Context
import androidx.core.content.edit
import com.meltarix.android.util.R
import com.meltarix.portal.android.lib.application.appVersion
import com.meltarix.portal.android.lib.network.headers.XUIAppHeader

class HeaderProvider(context: Context) {

    val xuiAppHeader: String
    val autoBackupXUIAppHeader: String
    val userAgent: String

    init {
        val xuiAppIdentifier = context.getString(R.string.xuiapp)
        val autoBackupXuiAppIdentifier = context.getString(R.string.xuiapp_feature_special)

        // A missing app version falls back to "0.0.0" rather than leaving the headers without a
        // version.
        val xuiAppVersion = context.appVersion() ?: "0.0.0"
        // A null result from the factory gives an empty header string, not a failure.
        val xuiAppHeader = XUIAppHeader.Factory.create(xuiAppIdentifier, xuiAppVersion)?.value.orEmpty()
        val autoBackupXuiAppHeader = XUIAppHeader.Factory.create(autoBackupXuiAppIdentifier, xuiAppVersion)?.value.orEmpty()

        val userAgentPrefix = xuiAppIdentifier

        val sharedPrefs = context.getSharedPreferences("user_agent_prefs", Context.MODE_PRIVATE)
        var userAgentValue = sharedPrefs.getString("user_agent_value", null)

        // A stored value that already starts with the app identifier is replaced by the system user agent
        if (!userAgentValue.isNullOrEmpty() && userAgentValue.startsWith(userAgentPrefix)) {
            // The "Android" default applies only when the http.agent system property is unset.
            val systemUserAgent: String = System.getProperty("http.agent", "Android")
            sharedPrefs.edit {
                putString("user_agent_value", systemUserAgent)
            }
            userAgentValue = systemUserAgent
        }

        if (userAgentValue.isNullOrEmpty()) {
            val systemApp = System.getProperty("http.agent", "Android")
            userAgentValue = systemApp
            sharedPrefs.edit {
                putString("user_agent_value", systemApp)
            }
        }

        require(!userAgentValue.isNullOrBlank()) { "User agent is null or blank" }

        // For example, header A and stored agent B give "A B"; an empty header still leaves the
        // leading space.
        val userAgent = "$xuiAppHeader $userAgentValue"

        require(userAgent.isNotBlank()) { "Wrong User-Agent header: $userAgent" }

        this.xuiAppHeader = xuiAppHeader
        this.autoBackupXUIAppHeader = autoBackupXuiAppHeader
        this.userAgent = userAgent
    }
}
