/*
 * Represents text that becomes a String only once resources are available: a literal, a string
 * resource or a plural resource, each with optional format arguments. Both resolve overloads
 * switch on the variant and first resolve the arguments, so a StringValue nested among them is
 * resolved recursively with the same Context or Resources. getText does the same inside Compose,
 * using the current Resources.
 */
package com.meltarix.portal.android.lib.string

import android.content.Context
import android.content.res.Resources

import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalResources

/**
 * Allows to provide string values with late resolution. Should be used in ViewModels to make them context/resources free.
 */
sealed interface StringValue {

    /**
     * Resolves value into String.
     */
    @Deprecated("Better use [resolve(resources)] version")
    @Suppress("SpreadOperator")
    fun resolve(context: Context): String = when (this) {
        is Text -> if (formatArgs.isNotEmpty())
            // Literal text goes through String.format only when arguments exist, so a bare "%" in
            // text without arguments is returned unchanged.
            String.format(value, *resolveArgs(context, formatArgs))
        else value
        is Resource -> context.getString(resId, *resolveArgs(context, formatArgs))
        is PluralResource -> context.resources.getQuantityString(resId, quantity, *resolveArgs(context, formatArgs))
    }

    @Suppress("SpreadOperator")
    fun resolve(resources: Resources): String = when (this) {
        is Text -> if (formatArgs.isNotEmpty())
            String.format(value, *resolveArgs(formatArgs, resources))
        else value
        is Resource -> resources.getString(resId, *resolveArgs(formatArgs, resources))
        is PluralResource -> resources.getQuantityString(resId, quantity, *resolveArgs(formatArgs, resources))
    }

    @Composable
    fun getText(): String {
        val resources = LocalResources.current
        return resolve(resources)
    }

    data class Text(val value: String, val formatArgs: List<Any> = emptyList()) : StringValue

    data class Resource(@StringRes val resId: Int, val formatArgs: List<Any> = emptyList()) : StringValue

    /**
     * quantity only selects the plural form, so a count shown in the text must also be passed in
     * formatArgs.
     */
    data class PluralResource(@PluralsRes val resId: Int, val quantity: Int, val formatArgs: List<Any> = emptyList()) : StringValue

    companion object {
        fun of(string: String): Text = Text(string)

        fun of(@StringRes resId: Int): Resource = Resource(resId)

        /**
         * Nested StringValue items become Strings, and other items pass through unchanged in their
         * original order for positional placeholders.
         */
        private fun resolveArgs(context: Context, args: List<Any>): Array<Any> =
            args.filterNotNull().map { item ->
                when (item) {
                    is StringValue -> item.resolve(context)
                    else -> item
                }
            }.toTypedArray()

        private fun resolveArgs(args: List<Any>, resources: Resources): Array<Any> =
            args.filterNotNull().map { item ->
                when (item) {
                    is StringValue -> item.resolve(resources)
                    else -> item
                }
            }.toTypedArray()
    }
}
