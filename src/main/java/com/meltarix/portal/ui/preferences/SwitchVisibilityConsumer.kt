/*
 * Makes each given switch preference visible or hidden, according to the flag fixed when the
 * consumer is built.
 */
package com.meltarix.portal.ui.preferences

import androidx.preference.SwitchPreferenceCompat

import java.util.function.Consumer

class SwitchVisibilityConsumer(val visible: Boolean) :
    Consumer<SwitchPreferenceCompat> {
    override fun accept(t: SwitchPreferenceCompat) {
        t.isVisible = visible
    }
}
