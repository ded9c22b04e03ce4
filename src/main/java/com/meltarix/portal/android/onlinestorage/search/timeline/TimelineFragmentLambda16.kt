package com.meltarix.portal.android.onlinestorage.search.timeline

import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameError
import com.meltarix.portal.android.onlinestorage.module.R
import timber.log.Timber

public final class TimelineFragmentLambda16(
    private val fragment: TimelineFragment
) : Function1<ResourceNameError?, Unit> {
    public override fun invoke(error: ResourceNameError?) {
        // Each known name error shows its own snackbar text. Null or any other value is only
        // logged, not shown to the user.
        when (error) {
            ResourceNameError.EMPTY -> {
                val message = fragment.getString(R.string.cloud_error_empty_name_not_allowed)
                fragment.showSnackbar(message)
            }
            ResourceNameError.INVALID -> {
                val message = fragment.getString(R.string.cloud_name_not_valid)
                fragment.showSnackbar(message)
            }
            ResourceNameError.TOO_LONG -> {
                val message = fragment.getString(R.string.cloud_name_too_long)
                fragment.showSnackbar(message)
            }
            else -> Timber.e("Unknown error type: %s", error)
        }
    }
}
