/*
 * Callbacks for taps on a spotlight's text, icon and holder areas.
 */
package com.meltarix.portal.mail.maillist.view.spotlight

interface SpotLightClickListeners {
    fun onSpotLightTextClick()
    fun onSpotLightIconClick()
    fun onSpotLightHolderClick()
}
