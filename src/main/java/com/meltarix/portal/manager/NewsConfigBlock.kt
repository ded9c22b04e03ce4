package com.meltarix.portal.manager

import android.content.SharedPreferences
import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.network.ConfigDocument
import dagger.Lazy

private const val MAGAZINE_ENABLED = "magazine.enabled"
private const val MAGAZINE_ALLOW_NEW_WINDOWS = "magazine.allow.new.windows"

/**
 * Stores the news section of the remote configuration: the flag that ConfigHandler.isNewsEnabled
 * reads, and whether the news pages may open new windows.
 */
class NewsConfigBlock(private val preferences: Lazy<SharedPreferences>) : ConfigBlock<ConfigDocument> {

    fun allowNewWindows(): Boolean = preferences.get().getBoolean(MAGAZINE_ALLOW_NEW_WINDOWS, false)

    override fun persistConfiguration(configDocument: ConfigDocument) {
        val news = configDocument.news ?: return
        val editor = preferences.get().edit()
        news.enabled?.let { editor.putBoolean(MAGAZINE_ENABLED, it) }
        news.allowNewWindows?.let { editor.putBoolean(MAGAZINE_ALLOW_NEW_WINDOWS, it) }
        editor.apply()
    }

    override fun postConfigHook() {}
}
