package com.meltarix.portal.util

/**
 * This class is responsible for asking the UI to show or update the undo UI shown to the user.
 * Previously collected undoables are cleared once the undo UI is no longer shown.
 */
class SwipeUndoHandler<T>(private val callback: SwipeUndoHandlerCallback<T>) {

    private val currentUndoables = ArrayList<T>()

    fun addUndoable(undoable: T) {
        // Items from an undo UI no longer shown are dropped, so a new UI starts fresh.
        if (!callback.isUndoUiCurrentlyShown()) currentUndoables.clear()
        currentUndoables.add(undoable)
        // A copy is passed so the callback can't alter the internal list.
        callback.showUndoUi(ArrayList(currentUndoables))
    }

    interface SwipeUndoHandlerCallback<T> {
        fun isUndoUiCurrentlyShown(): Boolean

        fun showUndoUi(undoables: ArrayList<T>)
    }
}
