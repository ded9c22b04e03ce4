package com.meltarix.portal.android.mail.compose.draft.wrapper

import android.content.Context
import androidx.annotation.StringRes

/**
 * The application's strings, for classes that hold no context of their own.
 */
class ResourceWrapper(private val context: Context) {
    fun getString(@StringRes resId: Int): String = context.getString(resId)
}
