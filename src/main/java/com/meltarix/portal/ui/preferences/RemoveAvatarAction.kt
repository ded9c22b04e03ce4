/*
 * Triggers avatar removal, or returns null without acting when there is no listener or avatar
 * model.
 */
package com.meltarix.portal.ui.preferences

class RemoveAvatarAction(private val screen: StoragePreferenceScreen) : () -> Unit? {
    override fun invoke(): Unit? = screen.listener?.profileAvatarViewModel?.run {
        onRemoveAvatarClicked()
    }
}
