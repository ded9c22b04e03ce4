package com.meltarix.portal.android.mail.netid.di

import com.meltarix.portal.android.mail.netid.ui.NetIdActivity

/**
 * The netID module's component: injects the netID login screen.
 */
internal interface NetIdInjectionComponent {
    fun inject(netIdActivity: NetIdActivity)
}
