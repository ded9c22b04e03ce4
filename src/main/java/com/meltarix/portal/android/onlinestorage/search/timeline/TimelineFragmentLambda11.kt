package com.meltarix.portal.android.onlinestorage.search.timeline

import android.content.Context
import android.util.TypedValue
import android.view.View
import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.portal.android.lib.util.Optional
import com.meltarix.portal.android.onlinestorage.module.R

public final class TimelineFragmentLambda11(
    private val fragment: TimelineFragment
) : Function1<Optional<PCLMessage>, Unit> {
    public override fun invoke(optional: Optional<PCLMessage>) {
        // The message can arrive after the fragment is detached, and requireActivity would throw
        // then, so nothing is done.
        if (fragment.isAdded) {
            if (optional.isPresent) {
                val pclDisplayer = fragment.pclDisplayer
                val message: PCLMessage = optional.value
                val onlineStoragePclActionExecutor = fragment.onlineStoragePclActionExecutor
                val childFragmentManager = fragment.childFragmentManager
                val pclItemView = fragment.pclItemView
                // True when the orientation has not changed since lastKnownOrientation was
                // recorded.
                val sameOrientation =
                    fragment.lastKnownOrientation == fragment.resources.configuration.orientation
                val context: Context = fragment.requireActivity()
                val typedValue = TypedValue()
                // Resolves the theme's colorToolbar, following references, and passes
                // typedValue.data to displayPcl.
                context.theme.resolveAttribute(R.attr.colorToolbar, typedValue, true)
                pclDisplayer.displayPcl(
                    message,
                    onlineStoragePclActionExecutor,
                    childFragmentManager,
                    pclItemView,
                    sameOrientation,
                    typedValue.data
                )
            } else {
                // An empty Optional hides the PCL view.
                fragment.pclItemView.visibility = View.GONE
            }
        }
    }
}
