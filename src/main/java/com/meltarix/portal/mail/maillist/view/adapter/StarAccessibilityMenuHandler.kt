/*
 * Keeps a row's star accessibility action in step with its starred state. The add and remove
 * operations are injected and default to ViewCompat. The only state is the id returned by the last
 * add.
 */
package com.meltarix.portal.mail.maillist.view.adapter

import android.content.res.Resources
import android.view.View

import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityViewCommand

import com.meltarix.portal.mail.maillist.R

@Suppress("UseDataClass")
class StarAccessibilityMenuHandler(
    private val addAccessibilityAction: (
        view: View,
        label: String,
        command: AccessibilityViewCommand
    ) -> Int = { view, label, command ->
        ViewCompat.addAccessibilityAction(view, label, command)
    },
    private val removeAccessibilityAction: (
        view: View,
        actionId: Int
    ) -> Unit = { view, actionId ->
        ViewCompat.removeAccessibilityAction(view, actionId)
    }
) {
    private var lastStarActionId: Int? = null

    fun addStarAccessibilityAction(
        itemView: View,
        isStarred: Boolean,
        resources: Resources,
        onStarClicked: () -> Unit
    ) {
        // Removing the previous id first stops a rebound row from collecting a second star action.
        lastStarActionId?.let { removeAccessibilityAction(itemView, it) }
        // The label names the action that will happen, so an unstarred row offers marking as
        // starred, and the reverse.
        val starActionText = if (!isStarred) {
            resources.getString(R.string.mark_as_starred)
        } else {
            resources.getString(R.string.mark_as_not_starred)
        }
        // Returning true reports the action as handled.
        lastStarActionId = addAccessibilityAction(itemView, starActionText) { _, _ ->
            onStarClicked()
            true
        }
    }
}
