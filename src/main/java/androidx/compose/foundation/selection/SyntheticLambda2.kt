/*
 * Runs one of two parameterless actions chosen by classId. Id 0 flips a toggleable node by
 * reporting the inverse of its current value, and any other id starts mail composition for the
 * fragment's current account.
 */
package androidx.compose.foundation.selection

import com.meltarix.portal.mail.maillist.view.MailListFragment

// Shared implementation of several no-argument lambdas; classId selects the body to run.
class ToggleableNodeFunction0(val classId: Byte, val target: Any?) : () -> Unit {

    override fun invoke() {
        when (classId) {
            0.toByte() -> {
                val node = target as ToggleableNode
                node.onValueChange(!node.value)
            }
            else -> {
                (target as MailListFragment).apply {
                    viewModel.mailListModuleAdapter.startMailCompose(requireActivity(), currentAccountId)
                }
            }
        }
    }
}
