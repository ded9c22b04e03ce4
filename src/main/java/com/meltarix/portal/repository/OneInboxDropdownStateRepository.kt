/*
 * Gives module code one private SharedPreferences file, which is opened lazily the first time
 * preferences is read.
 */
package com.meltarix.portal.repository

import android.content.Context
import android.content.SharedPreferences

class OneInboxDropdownStateRepository(private val context: Context) {
    internal val preferences: SharedPreferences by lazy {
        context.getSharedPreferences("OneInboxDropdownStateRepository", Context.MODE_PRIVATE)
    }
}
