package com.meltarix.portal.android.onlinestorage.fragment.navigation

import com.meltarix.portal.android.lib.view.InsetsSides

internal class LockAwareInsets(
    private val fragment: NavigationDrawerFragment,
) : () -> InsetsSides {
    /**
     * Re-read on each call, so changing the lock setting takes effect without rebuilding this
     * object.
     */
    override fun invoke(): InsetsSides {
        val isLockOwner = fragment.hostApi.lockScreen.owner.pinlockManager.isLockingEnabled
        // Without an enabled lock screen, one more side (flag 0x20) is inset as well
        val insets =
            InsetsSides.Left.let {
                if (!isLockOwner) it or 0x20 else it
            }

        return InsetsSides(insets)
    }
}
