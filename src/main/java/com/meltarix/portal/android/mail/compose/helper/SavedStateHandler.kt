package com.meltarix.portal.android.mail.compose.helper

import androidx.lifecycle.MutableLiveData

/**
 * The saved state of the compose screen, by key.
 */
interface SavedStateHandler {
    fun <T> get(key: String): T?

    fun <T> set(key: String, value: T?)

    fun <T> getLiveData(key: String, initialValue: T): MutableLiveData<T>
}
