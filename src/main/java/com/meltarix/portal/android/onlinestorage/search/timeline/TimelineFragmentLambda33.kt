package com.meltarix.portal.android.onlinestorage.search.timeline

import com.meltarix.portal.android.onlinestorage.utils.ui.SnackbarModel

class TimelineFragmentLambda33(
    private val fragment: TimelineFragment
) : Function1<SnackbarModel, Unit>
{
    /**
     * Text and action label are resolved with current resources. Duration comes from the model,
     * and the action receives the model.
     */
    override fun invoke(it: SnackbarModel) {
        val resources = fragment.getResources()
        val text = it.getText(resources)
        val resources2 = fragment.getResources()
        fragment.showSnackbar(
            text,
            it.getActionLabel(resources2),
            it.getSnackBarDuration(),
            TimelineFragmentLambda34(it, fragment)
        )
    }
}
