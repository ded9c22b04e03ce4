package com.meltarix.portal.ui.maillist

import com.meltarix.portal.mail.maillist.CoCosConfigModuleAdapter
import com.meltarix.portal.ui.maillist.upselling.Swipe2UpsellConfigBlock

/**
 * Exposes the swipe-to-upsell config block to the mail list module.
 */
class CoCosConfigModuleAdapterImpl(private val swipe2UpsellConfigBlock: Swipe2UpsellConfigBlock) :
    CoCosConfigModuleAdapter {

    override fun getSwipe2UpsellConfigBlock(): Swipe2UpsellConfigBlock = swipe2UpsellConfigBlock
}
