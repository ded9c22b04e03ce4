/*
 * Supplies a single upsell configuration block; implementations decide its source.
 */
package com.meltarix.portal.mail.maillist

import com.meltarix.portal.ui.maillist.upselling.Swipe2UpsellConfigBlock

interface CoCosConfigModuleAdapter {
    fun getSwipe2UpsellConfigBlock(): Swipe2UpsellConfigBlock
}
