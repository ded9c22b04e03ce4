package com.meltarix.portal.android.mail.advertising.domain

import android.os.Bundle

/**
 * Gives the extras that tell the ad server whether ads may be personalised.
 */
interface PersonalizedAdsBundleProvider {
    fun getPersonalizedAdsBundle(): Bundle
}
