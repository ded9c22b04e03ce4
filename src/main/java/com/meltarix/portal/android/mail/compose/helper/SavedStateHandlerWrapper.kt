package com.meltarix.portal.android.mail.compose.helper

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

class SavedStateHandlerWrapper(val savedStateHandle: SavedStateHandle?) {
    /**
     * Throws if the handle is null or nothing is stored under the compose data key.
     */
    fun get(): Any {
        return savedStateHandle!!.get<Any>("state_compose_mail_data")!!
    }

    fun getLiveData(value: Any?, key: String): MutableLiveData<Any?>? {
        return savedStateHandle!!.getLiveData(key, value)
    }
}
