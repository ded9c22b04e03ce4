package com.meltarix.portal.debug

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import com.meltarix.portal.android.mail.commons.ui.DebugDrawerActionAdapter
import com.meltarix.portal.manager.LoginWizardConfigBlock

/**
 * Debug drawer switches for the login wizard: the debug override, which keeps Cocos from writing
 * the wizard settings, and the reminder. Every toggle writes straight to LoginWizardConfigBlock.
 */
class LoginWizardModule(private val loginWizardConfigBlock: LoginWizardConfigBlock) : DebugDrawerActionAdapter() {

    private lateinit var debugOverrideCheckBox: CheckBox
    private lateinit var reminderCheckBox: CheckBox

    override fun onCreateActionView(inflater: LayoutInflater, parent: ViewGroup): View {
        val context = inflater.context
        debugOverrideCheckBox = CheckBox(context).apply {
            text = "Login wizard: debug override"
            setOnCheckedChangeListener { _, isChecked -> loginWizardConfigBlock.setDebugOverrideEnabled(isChecked) }
        }
        reminderCheckBox = CheckBox(context).apply {
            text = "Login wizard: reminder"
            setOnCheckedChangeListener { _, isChecked -> loginWizardConfigBlock.setReminderEnabled(isChecked) }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(debugOverrideCheckBox)
            addView(reminderCheckBox)
        }
    }

    override fun onOpened() {
        // Re-syncs on open so changes made elsewhere show up.
        debugOverrideCheckBox.isChecked = loginWizardConfigBlock.isDebugOverrideEnabled()
        reminderCheckBox.isChecked = loginWizardConfigBlock.isReminderEnabled()
    }
}
