package com.meltarix.portal.android.onlinestorage.search.timeline

import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.launch

class TimelineFragmentLambda30(
    private val fragment: TimelineFragment,
) : Function0<Unit>
{
    /**
     * The coroutine runs in the fragment's lifecycle scope and is cancelled with it.
     */
    override fun invoke() {
        fragment.lifecycleScope
            .launch(
                block = TimelineFragmentSetupPhotoBackupDialogCoroutine(fragment, null)
            )
    }
}
