package com.meltarix.portal.manager

import android.content.Context
import android.content.SharedPreferences
import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.network.ConfigDocument
import dagger.Lazy

/**
 * Persists the registration url that ConfigHandler.getRegistrationUrl reads; without one in the
 * config the stored url is removed, so the loginRegisterUrl resource applies again.
 */
class RegistrationConfigBlock(
    private val preferences: Lazy<SharedPreferences>,
    private val appContext: Context
) : ConfigBlock<ConfigDocument> {

    override fun persistConfiguration(configDocument: ConfigDocument) {
        val url = configDocument.registration?.url
        val editor = preferences.get().edit()
        if (url.isNullOrEmpty()) {
            editor.remove(REGISTRATION_URL)
        } else {
            editor.putString(REGISTRATION_URL, url)
        }
        editor.apply()
    }

    override fun postConfigHook() {}

    companion object {
        const val REGISTRATION_URL = "classical_registration.url"
    }
}
