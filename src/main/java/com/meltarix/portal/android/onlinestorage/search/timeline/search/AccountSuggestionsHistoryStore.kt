/*
 * Loads the saved suggestion history, stored as a JSON array in shared preferences, into a mutable
 * list. If mapping fails, it wipes the preferences and returns an empty list.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.search

import android.content.SharedPreferences

import com.fasterxml.jackson.databind.JsonMappingException
import com.fasterxml.jackson.module.kotlin.readValue
import com.fasterxml.jackson.module.kotlin.registerKotlinModule
import com.meltarix.portal.android.lib.json.SafeObjectMapper

import timber.log.Timber

class AccountSuggestionsHistoryStore (val prefs: SharedPreferences) {

    val mapper by lazy {
        SafeObjectMapper().registerKotlinModule()
    }

    fun read(): MutableList<Suggestion> {
        return try {
            val json = prefs.getString("history", "[]")
            mapper.readValue<MutableList<Suggestion>>(json!!)
        } catch (e: JsonMappingException) {
            Timber.e(e, "Reading suggestion failed, maybe model has changed, clearing list")
            // clear() removes every key in this SharedPreferences instance, not only history.
            prefs.edit().clear().apply()
            mutableListOf()
        }
    }

}
