/*
 * Shows a login-failed alert whose text comes from the error type in its arguments, and its login
 * button reports token expiry for the stored account to the host. ExceptionHelper creates it with
 * an account ID and error type and shows it under a fixed tag.
 */
package com.meltarix.portal.android.onlinestorage.utils

import com.meltarix.portal.android.onlinestorage.utils.ErrorMessageHelper.getErrorMessage
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType

class BadCredentialsDialog : DialogFragment() {

    lateinit var hostApi: HostApi
    lateinit var onlineStorageAccountManager: OnlineStorageAccountManager

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The collaborators are fetched here rather than through a constructor because the
        // framework creates the fragment with no arguments. Only the button listener uses them.
        hostApi = ComponentProvider.getApplicationComponent().hostApi
        onlineStorageAccountManager = ComponentProvider.getApplicationComponent().onlineStorageAccountManager

        // The account ID may be absent, but the error type must be present, because a missing
        // value fails the non-null cast.
        val accountId = arguments?.getParcelable(KEY_ACCOUNT_ID) as AccountId?
        val type = arguments?.getSerializable(KEY_ERROR_CODE) as ErrorType

        return MaterialAlertDialogBuilder(requireContext())
            .apply {
                setTitle(R.string.alert_title_login_failed)
                setMessage(getErrorMessage(type))
                setPositiveButton(R.string.cloud_txt_login) { _, _ ->
                    accountId?.let { accountIdValue ->
                        onlineStorageAccountManager.getAccount(accountIdValue)?.also { smartdriveAccount ->
                            hostApi.moduleAccountEvents.onTokenExpired(smartdriveAccount.hostAccount, type.ordinal)
                        }
                    }
                }
            }.create()
    }

    companion object {
        const val KEY_ACCOUNT_ID = "KEY_ACCOUNT_ID"
        const val KEY_ERROR_CODE = "KEY_ERROR_CODE"
    }
}
