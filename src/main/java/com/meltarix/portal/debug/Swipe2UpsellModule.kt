/*
 * Lets a tester change Swipe2Upsell behaviour through debug preferences. A switch toggles the
 * override, a button clears the swipe counter, a checkbox toggles a toast on swipe, and two text
 * fields set the variant and the required swipe count. onCreateActionView inflates the binding and
 * attaches the listeners. onOpened then fills the fields and enabled states from the preferences.
 * Because binding is lateinit, onOpened must run after onCreateActionView.
 */
package com.meltarix.portal.debug

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.meltarix.portal.android.mail.commons.ui.DebugDrawerActionAdapter
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.mail.databinding.DebugModuleSwipe2upsellBinding
import com.meltarix.portal.mail.maillist.upselling.Swipe2UpsellDebugPreferences

/**
 * Debug Menu Swipe2Upsell
 * This module is responsible for showing and setting debug options for Swipe2Upsell.
 */
class Swipe2UpsellModule(
    private val swipe2UpsellDebugPreferences: Swipe2UpsellDebugPreferences,
) : DebugDrawerActionAdapter() {

    private lateinit var binding: DebugModuleSwipe2upsellBinding

    override fun onCreateActionView(inflater: LayoutInflater, parent: ViewGroup): View {
        ComponentProvider.getApplicationComponent().inject(this)
        binding = DebugModuleSwipe2upsellBinding.inflate(inflater)

        initUpsellVariant()
        initSwipeToUpsell()
        setUpListeners()

        return binding.root
    }

    private fun setUpListeners(): DebugModuleSwipe2upsellBinding {
        // After the override is stored, updateEnabledViews sets the switch to the same checked
        // value, so this listener is not fired again.
        binding.debugSwipe2UpsellSwitch.setOnCheckedChangeListener { _, isChecked ->
            swipe2UpsellDebugPreferences.setSwipe2UpsellDebugOverride(isChecked)
            updateEnabledViews(isChecked)
        }
        binding.btnResetSwipeToUpsellCount.setOnClickListener {
            swipe2UpsellDebugPreferences.clearSwipeCounter()
        }
        binding.chbShowSwipeToUpsellToast.setOnCheckedChangeListener { _, isChecked ->
            swipe2UpsellDebugPreferences.setIsShowToastOnSwipeEnabled(isChecked)
        }
        return binding
    }

    private fun initSwipeToUpsell(): DebugModuleSwipe2upsellBinding {
        binding.numberOfSwipesText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            // Empty text and text that toIntOrNull rejects are ignored. For example, "12" stores
            // 12, while "abc" or "99999999999" stores nothing. Clearing the field therefore keeps
            // the last stored count.
            override fun afterTextChanged(s: Editable?) {
                if (s != null && s.isNotEmpty()) {
                    s.toString().toIntOrNull()?.let { swipe2UpsellDebugPreferences.setNumberOfSwipesNeededToEnableUpsell(it) }
                }
            }
        })
        return binding
    }

    private fun initUpsellVariant(): DebugModuleSwipe2upsellBinding {
        binding.variantText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(text: Editable?) {
                // Empty text is never stored, so clearing this field keeps the previous variant.
                if (text != null && text.isNotEmpty()) {
                    swipe2UpsellDebugPreferences.setVariant(text.toString())
                }
            }
        })
        return binding
    }

    /**
     * Enables or disables every control except the switch itself. It also re-reads the toast
     * checkbox state from the preferences. The returned binding is not used by any caller here.
     */
    private fun updateEnabledViews(isUpsellEnabled: Boolean): DebugModuleSwipe2upsellBinding {
        binding.debugSwipe2UpsellSwitch.isChecked = isUpsellEnabled
        // If this changes the checkbox, its listener fires and writes the same value back to the
        // preferences.
        binding.chbShowSwipeToUpsellToast.isChecked = swipe2UpsellDebugPreferences.getIsShowToastOnSwipeEnabled()
        binding.btnResetSwipeToUpsellCount.isEnabled = isUpsellEnabled
        binding.chbShowSwipeToUpsellToast.isEnabled = isUpsellEnabled
        binding.variantText.isEnabled = isUpsellEnabled
        binding.numberOfSwipesText.isEnabled = isUpsellEnabled
        return binding
    }

    /**
     * Runs each time the drawer opens. The setText calls fire the text watchers, which write the
     * loaded values back to the preferences.
     */
    override fun onOpened() {
        binding.variantText.setText(swipe2UpsellDebugPreferences.getVariant())
        binding.numberOfSwipesText.setText(
            swipe2UpsellDebugPreferences.getNumberOfSwipesNeededToEnableUpsell().toString(),
        )

        // If this value differs from the switch's current state, setting isChecked in
        // updateEnabledViews fires the switch listener. That stores this value as the override.
        val isEnabled = swipe2UpsellDebugPreferences.isSwipe2UpsellEnabled()
        updateEnabledViews(isEnabled)
    }
}
