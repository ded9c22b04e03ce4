/*
 * Adapts a FloatingActionButton to FabDelegate, passing visibility, icon, click, accessibility
 * text and margin requests straight to the button.
 */
package com.meltarix.portal.ui.hostactivity

import android.view.ViewGroup

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.meltarix.portal.android.lib.ExcludeFromJacocoGeneratedReport
import com.meltarix.portal.android.lib.moduleintegrator.host.FabDelegate

@ExcludeFromJacocoGeneratedReport
class MailFabDelegate(private val fab: FloatingActionButton) : FabDelegate {

    /**
     * True when the button is hidden or its hide animation is running.
     */
    override fun isOrWillBeHidden(): Boolean {
        return fab.isOrWillBeHidden
    }

    override fun applyInsets(marginRight: Int, marginBottom: Int) {
        // Only margin-capable layout params can take the insets; left and top margins are kept
        val params = fab.layoutParams as? ViewGroup.MarginLayoutParams
        // When the params are not margin-capable, the insets are dropped and nothing changes.
        if (params != null) {
            params.setMargins(params.leftMargin, params.topMargin, marginRight, marginBottom)
            // Assigning the params back makes the view request a new layout, so the changed
            // margins take effect.
            fab.layoutParams = params
        }
    }

    override fun isOrWillBeShown(): Boolean {
        return fab.isOrWillBeShown
    }

    override fun show() {
        fab.show()
    }

    override fun hide() {
        fab.hide()
    }

    override fun setDrawable(drawableId: Int) {
        fab.setImageResource(drawableId)
    }

    override fun setOnClickListener(onClickListener: () -> Unit) {
        // The clicked view is ignored because the callback takes no arguments.
        fab.setOnClickListener { onClickListener() }
    }

    override fun setContentDescription(contentDescription: String) {
        fab.contentDescription = contentDescription
    }
}
