/*
 * Serves as the base for smart-inbox headers that can show an action link. On view creation it
 * puts the header view into a link state or an empty state. A click on the link records a tracking
 * event in the background and then calls the subclass's onActionLinkClicked. Subclasses adjust the
 * behaviour through the open hooks for visibility, clickability and the tracking label prefix.
 */
package com.meltarix.portal.smartinbox.ui

import android.os.Bundle
import android.view.View

import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.lifecycleScope

import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.helper.FolderHelper
import com.meltarix.portal.mailview.ui.SmartInboxViewTrackingCallback
import com.meltarix.portal.tracking.MailTrackerSections

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@StabilityInferred(parameters = 0)
abstract class ActionableSmartInboxHeaderFragment(
        type: FolderType,
        categoryName: String,
        @LayoutRes contentLayoutId: Int,
        @StringRes private val linkText: Int
) : SmartInboxHeaderFragment(type, categoryName, contentLayoutId),
        SmartInboxViewTrackingCallback {

    /**
     * Default display-type name for pixel tracking; subclasses may reassign it because it is an
     * open var.
     */
    override var pixelSmartDisplayTypeName: String = "category_link"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Visibility is decided once per view creation, so a change in isActionLinkVisible takes
        // effect only when the view is created again.
        if (isActionLinkVisible()) {
            // The header view must be non-null by now, or the !! throws NullPointerException.
            smartInboxHeaderView!!.setState(HeaderState.Link({
                // Clickability is checked at each click, so a link can be shown while ignoring
                // taps.
                if (isActionLinkClickable()) {
                    // Tracking runs on the IO dispatcher in the fragment's lifecycle scope and is
                    // not awaited, so onActionLinkClicked runs at once. The tracking is cancelled
                    // if that lifecycle ends.
                    lifecycleScope.launch(Dispatchers.IO) {
                        tracker.trackSingleMailAction(
                            MailTrackerSections.SMART_SERVICE_LINK_CLICK,
                            FolderHelper.getFolderType(callingFolder),
                            mailId,
                            accountId,
                            getLinkClickedTrackingLabel() + smartCategoryLabel,
                            emptyList(),
                        )
                    }
                    onActionLinkClicked()
                }
            }, linkText))
        } else {
            // The empty state is set explicitly so the header never keeps a link when visibility
            // is off.
            smartInboxHeaderView!!.setState(HeaderState.Empty)
        }
    }

    open fun getLinkClickedTrackingLabel(): String = ""

    open fun isActionLinkClickable(): Boolean = true

    open fun isActionLinkVisible(): Boolean = true

    abstract fun onActionLinkClicked()
}
