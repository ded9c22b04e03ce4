package com.meltarix.portal.android.mail.compose.ui

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher

/**
 * A [TextWatcher]-Implementation that acts as an intermediate layer and frees the
 * listeners from listening to text updates by himselves whenever they just want to
 * be notified whenever a new letter was typed or removed.
 *
 * Can also switch the listener on or off by setting the [enabled] property.
 */
class ComposeRecipientEditTextTextWatcher(
    private val callback: RecipientEditTextCallback,
    private val textViewId: Int
) : TextWatcher {

    /**
     * When false, edits neither clear the error message nor trigger the permission request.
     */
    var enabled = true

    /**
     * Ensures this watcher requests contacts permission at most once.
     */
    private var askedForPermission = false

    override fun beforeTextChanged(sequence: CharSequence, start: Int, before: Int, count: Int) {
        // do nothing
    }

    override fun onTextChanged(sequence: CharSequence, start: Int, before: Int, count: Int) {
        if (!enabled) {
            return
        }
        // Every enabled edit clears this field's error.
        callback.resetErrorMessage(textViewId)
        // Asks only once, as soon as the field holds at least two characters.
        if (!TextUtils.isEmpty(sequence) && sequence.length >= 2 && !askedForPermission) {
            askedForPermission = true
            callback.requestContactsPermission(textViewId)
        }
    }

    override fun afterTextChanged(s: Editable) {
        // do nothing
    }
}
