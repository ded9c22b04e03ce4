/*
 * Declares how text-based contact drawables and their colors are generated.
 */
package com.meltarix.portal.android.mail.mailutils.inboxad

import android.graphics.drawable.Drawable

import com.meltarix.portal.mail.maillist.ui.contactview.TextDrawable

interface CharacterDrawableFactory {

    /**
     * Delegates with -1 as onContactColor and returns the resulting TextDrawable as a plain
     * Drawable.
     */
    fun generateCharacterDrawable(id: Int, text: String, contactColor: Int): Drawable =
        generateCharacterDrawable(id, text, contactColor, -1)

    fun generateCharacterDrawable(id: Int, text: String, contactColor: Int, onContactColor: Int): TextDrawable

    fun generateContactColor(): Int

    fun generateOnContactColor(): Int
}
