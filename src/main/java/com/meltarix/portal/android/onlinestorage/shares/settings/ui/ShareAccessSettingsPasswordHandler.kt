package com.meltarix.portal.android.onlinestorage.shares.settings.ui

import com.meltarix.portal.android.onlinestorage.shares.settings.ShareAccessSettingsViewModel
import kotlinx.coroutines.flow.update
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Validates password input and stores only the resulting error; sharePassword and dialog
 * visibility are left unchanged.
 */
internal class ShareAccessSettingsPasswordHandler(
    arity: Int,
    target: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(
    arity,
    target,
    owner,
    name,
    signature,
    flags
), Function1<String, Unit> {

    override fun invoke(password: String) {
        val viewModel = receiver as ShareAccessSettingsViewModel
        // A null result from validatePassword clears any earlier error.
        viewModel._state.update { state ->
            state.copy(
                passwordState = state.passwordState.copy(
                    passwordErrorState = viewModel.passwordManager.validatePassword(password)
                )
            )
        }
    }
}
