package com.meltarix.portal.authentication.util

import android.content.Context
import androidx.annotation.StringRes

/**
 * Resolves string resources, so request builders need no context of their own.
 */
class StringResourceProvider(private val context: Context) {
    fun getString(@StringRes resId: Int): String = context.getString(resId)
}
