package com.meltarix.portal.ui.preferences

import android.net.Uri
import android.view.View
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.ui.preferences.viewmodel.AccountSettingsAvatarViewModel

class AccountSettingsFragmentExternalSyntheticLambda40(
    private val fragment: AccountSettingsFragment,
    private val uri: Uri) : View.OnClickListener {
    override fun onClick(view: View) {
        val profileAvatarViewModel: AccountSettingsAvatarViewModel = fragment.profileAvatarViewModel
        val accountId: AccountId? = profileAvatarViewModel.accountId
        // The click does nothing until the view model has an account id.
        if (accountId != null) {
            profileAvatarViewModel.cloudPlugin.startUploadToCloud(uri, accountId, 0L)
        }
    }
}
