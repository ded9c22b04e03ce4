/*
 * Accessibility helpers that set a view's content description and attach a labelled action whose
 * handler runs the given lambda. One helper adds a new action, one replaces an existing action,
 * and the delete variant replaces the standard dismiss action.
 */
package com.meltarix.portal.android.mail.commons.util.extension

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_DISMISS

fun View.applyCustomAccessibilityAction(
    contentDescription: String,
    actionLabel: String,
    action: () -> Unit
) {
    this.contentDescription = contentDescription

    ViewCompat.addAccessibilityAction(this, actionLabel) { _, _ ->
        action()

        // Returning true tells the accessibility framework the action was handled.
        true
    }
}

fun View.replaceAccessibilityAction(
    contentDescription: String,
    replacedAction: AccessibilityActionCompat,
    actionLabel: String,
    action: () -> Unit
) {
    this.contentDescription = contentDescription

    // Swaps in a new label and handler for an existing standard action instead of adding a
    // separate entry.
    ViewCompat.replaceAccessibilityAction(
        this,
        replacedAction,
        actionLabel
    ) { _, _ ->
        action()

        true
    }
}

fun View.replaceAccessibilityDeleteAction(
    contentDescription: String,
    actionLabel: String,
    action: () -> Unit
) {
    replaceAccessibilityAction(
            contentDescription,
            ACTION_DISMISS,
            actionLabel,
            action,
    )
}
