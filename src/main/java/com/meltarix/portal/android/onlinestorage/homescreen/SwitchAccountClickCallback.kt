package com.meltarix.portal.android.onlinestorage.homescreen

/**
 * Forwards the switch-account click to the screen's action handler.
 */
public class SwitchAccountClickCallback(private val onAction: (SmartDriveScreen.Action) -> Unit) : Function0<Unit> {

    override fun invoke() {
        onAction(SmartDriveScreen.Action.OnSwitchAccountClick)
    }
}
