/*
 * Forwards reads, writes and LiveData lookups to a SavedStateHandle. Each call asserts the handle
 * is non-null, so a null handle is accepted at construction but throws on first use.
 */
package com.meltarix.portal.android.mail.compose.helper

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

class SavedStateHandlerWrapper(val savedStateHandle: SavedStateHandle?) : SavedStateHandler {
    override fun <T> get(key: String): T? = savedStateHandle!!.get<T>(key)

    override fun <T> set(key: String, value: T?) {
        savedStateHandle!![key] = value
    }

    override fun <T> getLiveData(key: String, initialValue: T): MutableLiveData<T> =
        savedStateHandle!!.getLiveData(key, initialValue)

    fun get(): Any {
        // Throws if "state_compose_mail_data" is absent or null.
        return savedStateHandle!!.get<Any>("state_compose_mail_data")!!
    }

    fun getLiveData(value: Any?, key: String): MutableLiveData<Any?>? {
        return savedStateHandle!!.getLiveData(key, value)
    }
}
