/*
 * Builds a Material alert dialog from strings and a cancel flag passed in the fragment's
 * arguments. Title, message and up to three buttons appear only when their text is non-empty.
 * onCreate copies the arguments into fields, and onCreateDialog reads them later in the fragment
 * lifecycle. Subclasses hook positive and negative clicks and may supply a custom view.
 * getGenericArgsBundle turns string resource ids into that bundle.
 */
package com.meltarix.portal.android.mail.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.annotation.StringRes
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.meltarix.portal.android.lib.util.SoftwareKeyboardManager
import kotlin.jvm.JvmStatic

@SuppressLint("ValidFragment")
open class GenericDialogFragment : AbstractDialogFragment() {

    private var title: String? = null
    private var message: String? = null

    private var positiveButtonText: String? = null
    private var negativeButtonText: String? = null
    private var neutralButtonText: String? = null

    /**
     * Returns null here, so the base dialog sets no custom view. Subclasses override it to add
     * one.
     */
    open fun getCustomView(): View? = null

    /**
     * Runs from the positive button's listener, and the alert dialog closes after the click.
     */
    protected open fun onPositiveButtonClicked() {}

    protected open fun onNegativeButtonClicked() {}

    @Suppress("DEPRECATION")
    override fun onCreate(sis: Bundle?) {
        super.onCreate(sis)
        // With no arguments the dialog stays non-cancelable. With arguments, the stored flag
        // replaces this, and a missing flag reads as false.
        isCancelable = false
        retainInstance = true

        // A missing key leaves its field null, which onCreateDialog treats like empty text, so it
        // omits that element.
        arguments?.run {
            title = getString(EXTRA_TITLE)
            message = getString(EXTRA_MESSAGE)
            positiveButtonText = getString(EXTRA_POSITIVE_BUTTON_TITLE)
            negativeButtonText = getString(EXTRA_NEGATIVE_BUTTON_TITLE)
            neutralButtonText = getString(EXTRA_NEUTRAL_BUTTON_TITLE)
            isCancelable = getBoolean(EXTRA_CANCELABLE)
        }

        SoftwareKeyboardManager.hideSoftwareKeyboard(activity)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        var dialog = super.onCreateDialog(savedInstanceState)
        // The superclass dialog is returned only when no activity is attached. Otherwise the
        // dialog built below replaces it.
        val activity = activity ?: return dialog

        val builder = MaterialAlertDialogBuilder(activity, theme)
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title)
        }
        if (!TextUtils.isEmpty(message)) {
            builder.setMessage(message)
        }
        if (!TextUtils.isEmpty(negativeButtonText)) {
            builder.setNegativeButton(negativeButtonText) { _, _ -> onNegativeButtonClicked() }
        }
        if (!TextUtils.isEmpty(neutralButtonText)) {
            // The neutral button only dismisses the dialog
            builder.setNeutralButton(neutralButtonText) { _, _ -> }
        }
        // Buttons are added negative, neutral, then positive. Their on-screen placement follows
        // the alert dialog layout, not this order.
        if (!TextUtils.isEmpty(positiveButtonText)) {
            builder.setPositiveButton(positiveButtonText) { _, _ -> onPositiveButtonClicked() }
        }
        builder.setCancelable(isCancelable)
        getCustomView()?.run { builder.setView(this) }

        dialog = builder.create()
        // One flag governs both back-press cancel and outside-touch dismissal.
        dialog.setCancelable(isCancelable)
        dialog.setCanceledOnTouchOutside(isCancelable)

        return dialog
    }

    companion object {
        private const val EXTRA_TITLE = "extra.title"
        private const val EXTRA_MESSAGE = "extra.message"
        const val EXTRA_POSITIVE_BUTTON_TITLE = "extra.positive.button.title"
        const val EXTRA_NEGATIVE_BUTTON_TITLE = "extra.negative.button.title"
        const val EXTRA_NEUTRAL_BUTTON_TITLE = "extra.neutral.button.title"
        const val EXTRA_CANCELABLE = "extra.cancelable"

        @JvmStatic
        fun getGenericArgsBundle(
            @StringRes titleResId: Int,
            @StringRes bodyResId: Int,
            @StringRes positiveButtonTextResId: Int,
            @StringRes negativeButtonTextResId: Int,
            cancelable: Boolean,
            context: Context
        ): Bundle {
            // A resource id of 0 means no text. For example, titleResId 0 stores a null title, so
            // the dialog shows no title.
            val title = if (titleResId == 0) null else context.getString(titleResId)
            val body = if (bodyResId == 0) null else context.getString(bodyResId)
            val positiveButtonText =
                if (positiveButtonTextResId == 0) null else context.getString(positiveButtonTextResId)
            val negativeButtonText =
                if (negativeButtonTextResId == 0) null else context.getString(negativeButtonTextResId)

            return Bundle().apply {
                putString(EXTRA_TITLE, title)
                putString(EXTRA_MESSAGE, body)
                putString(EXTRA_POSITIVE_BUTTON_TITLE, positiveButtonText)
                putString(EXTRA_NEGATIVE_BUTTON_TITLE, negativeButtonText)
                // The neutral label is always stored as null, so a dialog built from this bundle
                // alone shows no neutral button.
                putString(EXTRA_NEUTRAL_BUTTON_TITLE, null)
                putBoolean(EXTRA_CANCELABLE, cancelable)
            }
        }
    }
}
