package com.meltarix.portal.android.mail.compose.di

import com.meltarix.portal.android.mail.compose.identities.IdentityRepo
import com.meltarix.portal.android.mail.compose.ui.dialog.DeleteDraftDialogPreferences

/**
 * What the compose graph hands to code it does not inject.
 */
interface ComposeComponent {
    fun deleteDraftDialogPreferences(): DeleteDraftDialogPreferences

    fun provideIdentityRepo(): IdentityRepo
}
