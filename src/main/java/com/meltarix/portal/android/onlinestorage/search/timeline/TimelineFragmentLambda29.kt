package com.meltarix.portal.android.onlinestorage.search.timeline

import com.meltarix.portal.android.lib.string.StringValue

class TimelineFragmentLambda29(
    private val fragment: TimelineFragment
) : Function2<StringValue, StringValue, Unit>
{
    /**
     * Both strings are resolved against the fragment's current resources at call time. The action
     * opens the app settings.
     */
    override fun invoke(description: StringValue, actionLabelResource: StringValue) {
        val resources = fragment.getResources()
        val s = description.resolve(resources)
        val resources2 = fragment.getResources()
        fragment.showSnackbar(
            s,
            actionLabelResource.resolve(resources2),
            action = TimelineFragmentOpenSettingsLambda(fragment)
        )
    }
}
