/*
 * Holds snackbar content as alternatives of string or resource id, with an optional listener or
 * intent for the action, and a builder whose setters cover the resource-id variants.
 */
package com.meltarix.portal.android.onlinestorage.utils.ui

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.view.View

import androidx.annotation.StringRes
import androidx.compose.material3.SnackbarDuration

/**
 * A data Model class for Snackbar
 */
class SnackbarModel(
    val view: View?,
    @StringRes
    val textInt: Int?,
    val textStr: String?,
    @StringRes
    val actionLabelInt: Int?,
    val actionLabelStr: String?,
    val onClickListener: View.OnClickListener?,
    val intent: Intent?,
    val persistent: Boolean?
) {
    fun getText(resources: Resources): String {
        // A string text wins; otherwise textInt is required, and with both null this throws.
        return textStr ?: resources.getString(textInt!!)
    }

    fun getSnackBarDuration(): SnackbarDuration {
        // Same rule as CloudSnackbar: only persistent true is indefinite, while null or false
        // gives long.
        return if (persistent == true) {
            SnackbarDuration.Indefinite
        } else {
            SnackbarDuration.Long
        }
    }

    fun getActionOnClickListener(context: Context): View.OnClickListener? {
        // An explicit listener takes precedence; an intent alone is wrapped in
        // SnackbarIntentClickListener; neither yields null.
        return onClickListener ?: if (intent != null) SnackbarIntentClickListener(context, this) else null
    }

    fun getActionLabel(resources: Resources): String {
        @StringRes
        var label = actionLabelStr ?: actionLabelInt
            ?: android.R.string.ok

        return if (label is Int) {
            resources.getString(label)
        } else {
            label as String
        }
    }

    data class Builder(
        private var view: View? = null,
        @StringRes
        internal var textInt: Int? = null,
        private var textStr: String? = null,
        @StringRes
        internal var actionLabelInt: Int? = null,
        private var actionLabelStr: String? = null,
        private var onClickListener: View.OnClickListener? = null,
        internal var intent: Intent? = null,
        private var persistent: Boolean? = null
    ) {
        fun view(view: View?) = apply { this.view = view }
        fun text(value: Int) = apply { this.textInt = value }
        fun actionLabel(value: Int?) = apply { this.actionLabelInt = value }
        fun onClickListener(value: View.OnClickListener?) = apply { this.onClickListener = value }
        fun intent(value: Intent?) = apply { this.intent = value }
        fun persistent(value: Boolean?) = apply { this.persistent = value }

        /**
         * Unset fields stay null, so a model built without text fails only later, when getText is
         * called.
         */
        fun build(): SnackbarModel {
            return SnackbarModel(view, textInt, textStr, actionLabelInt, actionLabelStr, onClickListener, intent, persistent)
        }
    }
}
