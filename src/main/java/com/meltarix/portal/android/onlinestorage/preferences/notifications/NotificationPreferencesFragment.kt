/*
 * Shows a settings screen with a single switch that turns share-update notifications on or off
 * through CloudPush. Dependencies are injected in onCreate. The screen is built later, in
 * onViewCreated, because the icon tint needs the view and the switch reads cloudPush. Toggling the
 * switch writes the new state to CloudPush right away. onStop then asks CloudPush to update the
 * push subscription if needed.
 */
package com.meltarix.portal.android.onlinestorage.preferences.notifications

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.runtime.internal.StabilityInferred
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreference
import com.google.android.material.color.MaterialColors
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.push.CloudPush
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class NotificationPreferencesFragment : PreferenceFragmentCompat() {
    @Inject
    lateinit var cloudPush: CloudPush

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before onViewCreated reads cloudPush. Reading the lateinit property before
        // injection throws.
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Preferences are built in onViewCreated instead
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Skips the rebuild when this fragment already has a screen, so the screen is not
        // replaced.
        if (preferenceScreen == null) {
            createPreferenceScreen()
        }
    }

    private fun createPreferenceScreen() {
        val contextWrapper = getContextWrapper()
        val screen = preferenceManager.createPreferenceScreen(contextWrapper)
        val preference = SwitchPreference(contextWrapper).apply {
            title =
                getString(R.string.cloud_preferences_notifications_share_updates)
            onPreferenceChangeListener =
                Preference.OnPreferenceChangeListener { _, newValue ->
                    onCheckedChanged(newValue as Boolean)
                    // Returning true accepts the change so the switch shows the new state. The
                    // Boolean cast holds because a SwitchPreference reports its checked state.
                    true
                }
            icon = AppCompatResources.getDrawable(contextWrapper, R.drawable.cloud_ic_notification)
            // The starting state is read from CloudPush each time the screen is built.
            isChecked = cloudPush.isPushEnabled()
            // requireView is safe to call here because this only runs from onViewCreated. The tint
            // follows the theme's colorOnSurface.
            icon?.setTint(MaterialColors.getColor(requireView(), R.attr.colorOnSurface))
        }
        screen.addPreference(preference)
        preferenceScreen = screen
    }

    private fun getContextWrapper(): ContextThemeWrapper {
        val typedValue = TypedValue()
        // Resolves the activity theme's preferenceTheme attribute to a style id, so the screen and
        // switch are themed with that style.
        requireActivity().theme.resolveAttribute(R.attr.preferenceTheme, typedValue, true)
        return ContextThemeWrapper(activity, typedValue.resourceId)
    }

    private fun onCheckedChanged(enabled: Boolean) {
        cloudPush.setPushEnabled(enabled)
    }

    override fun onStop() {
        // Toggles made while the screen was visible reach the push subscription here; CloudPush
        // decides whether an update is needed.
        cloudPush.updatePushSubscriptionIfNeeded()
        super.onStop()
    }

    companion object {
        const val TAG = "NotificationPreferencesFragment"

        fun newInstance(): NotificationPreferencesFragment = NotificationPreferencesFragment()
    }
}
