package com.meltarix.portal.android.onlinestorage.homescreen

class SmartDriveScreenLambda2(
    private val function: ((Int, SmartDriveScreen.State.Tab) -> Unit),
    private val index: Int,
    private val tab: SmartDriveScreen.State.Tab,
) : Function0<Unit> {
    override operator fun invoke() {
        // Index and tab are fixed when this is built, not looked up at call time.
        function.invoke(index, tab)
    }
}
