/*
 * Maps each auto-upload UI state to one of five photo backup drawables and sets it on an
 * ImageView. The when has no else branch, so it must name every state to compile.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.ui

import android.widget.ImageView
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadUiState
import com.meltarix.portal.android.onlinestorage.module.R

/**
 * Shows the photo backup icon that stands for an auto-upload state.
 */
class AutoUploadUiStateIconSetter {

    fun setIcon(icon: ImageView, state: AutoUploadUiState.State) {
        icon.setImageResource(
            when (state) {
                // A backup that is off and one that is on for another account both show the
                // not-activated icon.
                AutoUploadUiState.State.DISABLED,
                AutoUploadUiState.State.ENABLED_FOR_ANOTHER_ACCOUNT -> R.drawable.cloud_ic_photobackup_not_activated
                AutoUploadUiState.State.PENDING,
                AutoUploadUiState.State.UPLOADING -> R.drawable.cloud_ic_photobackup_uploading
                AutoUploadUiState.State.COMPLETED -> R.drawable.cloud_ic_photobackup_done
                AutoUploadUiState.State.FAILED -> R.drawable.cloud_ic_photobackup_error
                AutoUploadUiState.State.PAUSED -> R.drawable.cloud_ic_photobackup_paused
            },
        )
    }
}
