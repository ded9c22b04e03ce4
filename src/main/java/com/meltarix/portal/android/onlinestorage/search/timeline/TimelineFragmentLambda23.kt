package com.meltarix.portal.android.onlinestorage.search.timeline

import android.content.Intent

import com.meltarix.portal.android.onlinestorage.module.R

class TimelineFragmentLambda23(
    private val fragment: TimelineFragment,
) : Function1<Boolean, Unit>
{
    /**
     * When the flag is true, the plain search screen opens. When false, the results screen opens
     * with a null first argument and the photos title.
     */
    override fun invoke(onMaximizeButtonClick: Boolean) {
        val element = fragment.requireContext()
        if (onMaximizeButtonClick) {
            element.startActivity(
               Intent(
                    element,
                    TimelineSearchActivity::class.java
                )
            )
        } else {
            TimelineSearchResultsActivity
                .startActivity(
                    element,
                    null,
                    fragment.getString(R.string.cloud_drawer_menu_photos)
                )
        }
    }
}
