/*
 * Works as a (CharSequence) -> Boolean. A name passes when, after trimming, it is non-blank, does
 * not start with "." and fully matches validCharacters, so " .a " fails.
 */
package com.meltarix.portal.ui.foldermanagement.view

import kotlin.text.Regex

class FolderNameValidator(val validCharacters: Regex) : (CharSequence) -> Boolean {

    override fun invoke(input: CharSequence): Boolean {
        val trimmedInput = input.trim()
        return trimmedInput.isNotBlank() &&
                !trimmedInput.startsWith(".") &&
                validCharacters.matches(trimmedInput)
    }
}
