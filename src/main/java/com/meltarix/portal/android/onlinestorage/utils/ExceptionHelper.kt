/*
 * Turns a failed request's throwable into user feedback: a snackbar, a login dialog, or a
 * token-expiry event sent to the host. handleException ignores null throwables and interrupted
 * requests, then branches on the SmartDriveException type. Any other throwable gets the generic
 * unknown-error text. A message goes through the snackbarHostState callback when the caller passes
 * one, and otherwise through CloudSnackbar anchored on the given view. The account manager
 * supplies the selected account for bad-credential handling, and HostApi receives the expiry
 * event.
 */
package com.meltarix.portal.android.onlinestorage.utils

import com.meltarix.portal.android.onlinestorage.utils.ErrorMessageHelper.getErrorMessage
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.compose.material3.SnackbarDuration
import androidx.fragment.app.FragmentManager
import com.google.common.base.Throwables
import com.meltarix.portal.android.lib.moduleintegrator.host.HostActivityApi
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.activity.AccountInfoActivity
import com.meltarix.portal.android.onlinestorage.homescreen.SmartDriveFragment
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType.GENERAL_BAD_CREDENTIALS
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType.GENERAL_ROAMING_NOT_ALLOWED
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType.QUOTA_EXCEEDED_CONTENT_SIZE
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType.TRANSFER_CONDITIONS_MISMATCH_WAITING_FOR_WIFI
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.utils.BadCredentialsDialog.Companion.KEY_ACCOUNT_ID
import com.meltarix.portal.android.onlinestorage.utils.BadCredentialsDialog.Companion.KEY_ERROR_CODE
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar
import com.meltarix.portal.android.onlinestorage.utils.ui.SnackbarModel
import java.io.InterruptedIOException
import timber.log.Timber

class ExceptionHelper(
    private val cloudSnackbar: CloudSnackbar,
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val hostApi: HostApi
) {

    /**
     * JvmOverloads lets Java callers leave out the trailing dismissible and snackbarHostState
     * arguments. The callback receives the message text, an optional action label, a duration and
     * the action to run. When it is present it replaces CloudSnackbar in every branch except bad
     * credentials.
     */
    @JvmOverloads
    @SuppressLint("InlinedApi")
    fun handleException(
        activity: Activity,
        view: View,
        throwable: Throwable?,
        fragmentManager: FragmentManager?,
        dismissible: Boolean = false,
        snackbarHostState: ((String, String?, SnackbarDuration, () -> Unit) -> Unit)? = null
    ) {
        // A null throwable shows nothing and reports nothing.
        throwable ?: return

        // getErrorMessage yields a string resource ID, and non-SmartDrive throwables map to the
        // UNKNOWN text. Only the last two branches use this value; the typed branches look the
        // message up again.
        val errorMessage = if (throwable is SmartDriveException) {
            getErrorMessage(throwable.type)
        } else {
            getErrorMessage(ErrorType.UNKNOWN)
        }

        // Guava walks the cause chain to the innermost throwable. If that is an
        // InterruptedIOException, which includes socket timeouts, the failure is only logged and
        // the user sees nothing, whatever the outer exception type is.
        if (Throwables.getRootCause(throwable) is InterruptedIOException) {
            Timber.w(throwable, "Request interrupted")
            return
        }

        // Every callback-based message here uses the short duration, while CloudSnackbar messages
        // rely on the persistent flag instead.
        val snackbarDuration = SnackbarDuration.Short

        if (throwable is SmartDriveException) {
            // Read once up front; the bad-credentials branch uses it both for the host event and
            // as the dialog argument.
            val accountId = onlineStorageAccountManager.selectedAccountId
            when (throwable.type) {
                GENERAL_BAD_CREDENTIALS -> {
                    // Without a fragment manager a GENERAL_BAD_CREDENTIALS error shows nothing at all,
                    // not even a snackbar.
                    if (fragmentManager == null) return
                    // When the host's main screen is already SmartDriveFragment, the host is told
                    // directly that the token expired. The enum ordinal is passed as the error
                    // code, so reordering ErrorType changes that value. Otherwise a dialog is
                    // shown, but only if none with this tag is attached yet, which stops repeated
                    // failures from stacking dialogs.
                    if (activity is HostActivityApi &&
                        (activity as? HostActivityApi)?.getCurrentMainFragment() is SmartDriveFragment
                    ) {
                        // If no account matches the selected ID, no event is sent.
                        onlineStorageAccountManager.getAccount(accountId)?.also { smartdriveAccount ->
                            hostApi.moduleAccountEvents.onTokenExpired(smartdriveAccount.hostAccount, throwable.type.ordinal)
                        }
                    } else if (fragmentManager.findFragmentByTag("BadCredentialsAlertDialog") == null) {
                        // With no selected account, let returns null and no dialog appears. The
                        // account ID and error type travel in the arguments bundle, so the dialog
                        // can read them again after it is recreated.
                        accountId?.let { accountIdValue ->
                            BadCredentialsDialog().apply {
                                val args = Bundle()
                                args.putParcelable(KEY_ACCOUNT_ID, accountIdValue)
                                args.putSerializable(KEY_ERROR_CODE, throwable.type)
                                arguments = args
                            }
                        }?.show(fragmentManager, "BadCredentialsAlertDialog")
                    }
                }
                // Roaming errors offer a jump to Wi-Fi settings. NEW_TASK lets the intent start
                // even when the launching context is not an activity.
                GENERAL_ROAMING_NOT_ALLOWED -> {
                    // On this path the intent is handed to the snackbar model rather than started
                    // here.
                    if (snackbarHostState == null) {
                        val settingsIntent = Intent(Settings.ACTION_WIFI_SETTINGS)
                        settingsIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        cloudSnackbar.show(
                            model = SnackbarModel(
                                view = view,
                                textInt = R.string.cloud_dialog_roaming_text,
                                textStr = null,
                                actionLabelInt = R.string.cloud_settings_title,
                                actionLabelStr = null,
                                onClickListener = null,
                                intent = settingsIntent,
                                persistent = null
                            )
                        )
                    } else {
                        // The callback path resolves the strings itself, and the intent is built
                        // only when the user taps the action.
                        snackbarHostState(
                            view.resources.getString(R.string.cloud_dialog_roaming_text),
                            view.resources.getString(R.string.cloud_settings_title),
                            snackbarDuration
                        ) {
                            val settingsIntent = Intent(Settings.ACTION_WIFI_SETTINGS)
                            settingsIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            view.context.startActivity(settingsIntent)
                        }
                    }
                }
                // Waiting-for-Wi-Fi errors show the mapped error text with the same settings
                // action. The CloudSnackbar call below passes the label as an already resolved
                // string rather than a resource ID.
                TRANSFER_CONDITIONS_MISMATCH_WAITING_FOR_WIFI -> {
                    if (snackbarHostState != null) {
                        snackbarHostState(
                            view.resources.getString(getErrorMessage(throwable.type)),
                            view.resources.getString(R.string.cloud_settings_title),
                            snackbarDuration
                        ) {
                            val settingsIntent = Intent(Settings.ACTION_WIFI_SETTINGS)
                            settingsIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            view.context.startActivity(settingsIntent)
                        }
                    } else {
                        val settingsIntent = Intent(Settings.ACTION_WIFI_SETTINGS)
                        settingsIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        cloudSnackbar.show(
                            model = SnackbarModel(
                                view = view,
                                textInt = getErrorMessage(throwable.type),
                                textStr = null,
                                actionLabelInt = null,
                                actionLabelStr = view.resources.getString(R.string.cloud_settings_title),
                                onClickListener = null,
                                intent = settingsIntent,
                                persistent = null
                            )
                        )
                    }
                }
                // Quota errors lead to AccountInfoActivity instead of system settings, under the
                // same settings label. The intent is built against the activity and shared by both
                // paths.
                QUOTA_EXCEEDED_CONTENT_SIZE -> {
                    val settingsIntent = Intent(activity, AccountInfoActivity::class.java)
                    if (snackbarHostState != null) {
                        snackbarHostState(
                            activity.resources.getString(getErrorMessage(throwable.type)),
                            activity.resources.getString(R.string.cloud_settings_title),
                            snackbarDuration
                        ) {
                            activity.startActivity(settingsIntent)
                        }
                    } else {
                        // This is the only typed branch that marks the CloudSnackbar model
                        // persistent; the others pass null.
                        cloudSnackbar.show(
                            model = SnackbarModel(
                                view = view,
                                textInt = getErrorMessage(throwable.type),
                                textStr = null,
                                actionLabelInt = R.string.cloud_settings_title,
                                actionLabelStr = null,
                                onClickListener = null,
                                intent = settingsIntent,
                                persistent = true
                            )
                        )
                    }
                }
                else -> {
                    // Any other SmartDriveException type shows only its mapped text with no
                    // action, and the callback still needs a lambda, so an empty one is passed.
                    if (snackbarHostState != null) {
                        snackbarHostState(
                            view.resources.getString(getErrorMessage(throwable.type)),
                            null,
                            snackbarDuration
                        ) {}
                    } else {
                        cloudSnackbar.show(
                            model = SnackbarModel(
                                view = view,
                                textInt = getErrorMessage(throwable.type),
                                textStr = null,
                                actionLabelInt = null,
                                actionLabelStr = null,
                                onClickListener = null,
                                intent = null,
                                persistent = null
                            )
                        )
                    }
                }
            }
        } else if (snackbarHostState != null) {
            // Non-SmartDrive throwables use the UNKNOWN text from above, and here the resources
            // come from the activity rather than the view.
            snackbarHostState(activity.resources.getString(errorMessage), null, snackbarDuration) {}
        } else {
            // Only this path reads dismissible. The default false makes the generic message
            // persistent, and passing true turns the flag off.
            cloudSnackbar.show(
                model = SnackbarModel(
                    view = view,
                    textInt = errorMessage,
                    textStr = null,
                    actionLabelInt = null,
                    actionLabelStr = null,
                    onClickListener = null,
                    intent = null,
                    persistent = !dismissible
                )
            )
        }
    }
}
