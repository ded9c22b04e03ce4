/*
 * Callback for an undoable swipe: abort the deletion, or confirm it for an element id.
 */
package com.meltarix.portal.ui.dialog

interface OnConfirmUndoableSwipe {
    fun abortDeletion()

    fun swipeConfirmed(elementId : Long)
}
