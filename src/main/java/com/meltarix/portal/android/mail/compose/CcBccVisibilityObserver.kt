/*
 * Shows or hides the cc/bcc field group to match a Boolean state, with an animation. When the
 * group's visibility already matches the state, nothing happens. Otherwise the expand button's
 * selected state follows the state, a delayed transition starts on the root layout, and the
 * visibility is then changed.
 */
package com.meltarix.portal.android.mail.compose

import android.view.View
import androidx.lifecycle.Observer
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

internal class CcBccVisibilityObserver(private val activity: MailComposeActivity) : Observer<Boolean> {
    override fun onChanged(state: Boolean) {
        val visible = activity.carbonCopyGroup.visibility == View.VISIBLE
        // Repeated emissions of the same state start no new transition.
        if (visible != state) {
            activity.expandCcBccImageButton.isSelected = state
            with(activity) {
                if (state) {
                    // The delayed transition must begin before the visibility change below to
                    // animate it; the cast requires a TransitionSet.
                    TransitionManager.beginDelayedTransition(
                        rootConstraintLayout, inTransition as TransitionSet
                    )
                } else {
                    TransitionManager.beginDelayedTransition(
                        rootConstraintLayout, outTransition
                    )
                }
            }
            // GONE rather than INVISIBLE, so the hidden group takes no space in the layout.
            activity.carbonCopyGroup.visibility = if (state) View.VISIBLE else View.GONE
        }
    }
}
