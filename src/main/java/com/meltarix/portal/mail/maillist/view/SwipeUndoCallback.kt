/*
 * Links the swipe-undo handler to the view model's undo list: the undo UI counts as shown whenever
 * that list is non-null and non-empty, and showing it publishes the given list.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.ui.maillist.viewmodel.MailUndoable
import com.meltarix.portal.util.SwipeUndoHandler

class SwipeUndoCallback(
    private val model: MailListFragmentViewModel
) : SwipeUndoHandler.SwipeUndoHandlerCallback<MailUndoable> {
    override fun isUndoUiCurrentlyShown(): Boolean =
        !model._undoablesLiveData.value.isNullOrEmpty()

    override fun showUndoUi(undoables: ArrayList<MailUndoable>) {
        model._undoablesLiveData.value = undoables
    }
}
