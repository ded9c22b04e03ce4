package com.meltarix.portal.mail.maillist.view

import androidx.fragment.app.Fragment

import com.meltarix.portal.android.onlinestorage.search.timeline.SnackbarActionClick
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineFragment
import com.meltarix.portal.android.onlinestorage.utils.ui.SnackbarModel

/**
 * Shows the delete confirmation overlay on the given mail item.
 */
class MailListFragmentCallback(private val fragment: Fragment) : (Long?) -> Unit {
    /**
     * The cast throws ClassCastException for any fragment other than MailListFragment. A null id
     * is passed through unchanged.
     */
    override fun invoke(messageId: Long?) {
        (fragment as MailListFragment).showDeleteConfirmationOverlayOnMailItem(messageId)
    }
}

/**
 * Shows the given snackbar model on the timeline.
 */
class TimelineFragmentCallback(private val fragment: Fragment) : (SnackbarModel) -> Unit {
    /**
     * The cast requires a TimelineFragment. Tapping does nothing when the model has no click
     * listener or intent.
     */
    override fun invoke(snackbarModel: SnackbarModel) {
        (fragment as TimelineFragment).showSnackbar(
            message = snackbarModel.getText(fragment.resources),
            actionLabel = snackbarModel.getActionLabel(fragment.resources),
            duration = snackbarModel.getSnackBarDuration(),
            onActionClick = SnackbarActionClick(snackbarModel, fragment)
        )
    }
}
