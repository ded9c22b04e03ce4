/*
 * One function object serving two unrelated callers, chosen by kind. For kind 0 the context must
 * be an AccountInfoActivity: a non-cancelable loading dialog is shown, stored on the activity, and
 * only then is the deletion URL requested from the view model. For any other kind the context must
 * be a TextFieldScrollerPosition, and the result is a Boolean. A context of the wrong type makes
 * the cast throw.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.meltarix.portal.android.onlinestorage.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.text.TextFieldScrollerPosition
import com.meltarix.portal.android.onlinestorage.fragment.IndeterminateProgressDialogFragment
import com.meltarix.portal.android.onlinestorage.module.R

/**
 * [kind] selects the action: 0 shows the loading dialog and requests the account deletion URL,
 * any other value reports whether the text field scroller can still scroll forward.
 */
internal class LoadingDialogOrScrollEnd(private val kind: Byte, private val context: Any) : Function0<Any> {
    override fun invoke(): Any {
        when (kind.toInt()) {
            0 -> {
                val activity = context as AccountInfoActivity

                val root = activity.findViewById<View>(android.R.id.content) as? ViewGroup
                // If the content view has no child yet, it returns Unit at once, with no dialog
                // and no request.
                if (root == null || root.getChildAt(0) == null) {
                    return Unit
                }

                // Without an account there is nothing to delete, so no dialog is shown either.
                val account = activity.account ?: return Unit
                val dialogMessage = activity.getString(R.string.cloud_txt_loading)
                val fragment = IndeterminateProgressDialogFragment()
                val fragmentArguments = Bundle()
                fragmentArguments.putString("text", dialogMessage)
                // Cancelation is disabled both in the arguments and on the fragment, so the user
                // cannot dismiss the dialog while the request runs.
                fragmentArguments.putBoolean("cancelable", false)
                fragment.arguments = fragmentArguments
                fragment.isCancelable = false
                // Keeps the fragment instance across configuration changes.
                fragment.setRetainInstance(true)
                // Stored on the activity so other activity code can reach the dialog later.
                activity.progressDialogFragment = fragment
                fragment.show(
                    activity.supportFragmentManager,
                    "IndeterminateProgressDialogFragment"
                )

                // Comes after show, so the dialog is already up when the request starts.
                activity.viewModel.fetchAccountDeletionUrl(
                    accountId = account.accountId
                )
            }

            else -> {
                val scrollerPosition = context as TextFieldScrollerPosition
                // Offset 120 with maximum 300 gives true; offset 300 with maximum 300 gives false.
                return scrollerPosition.offset < scrollerPosition.maximum
            }
        }
        return Unit
    }
}
