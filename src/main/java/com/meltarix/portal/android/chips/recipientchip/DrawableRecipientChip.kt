package com.meltarix.portal.android.chips.recipientchip

import com.meltarix.portal.android.chips.RecipientEntry

/**
 * A recipient shown as a chip in a RecipientEditTextView.
 */
interface DrawableRecipientChip {
    val entry: RecipientEntry
}
