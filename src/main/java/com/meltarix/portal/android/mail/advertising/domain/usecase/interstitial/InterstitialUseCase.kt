/*
 * Holds an InterstitialManager as interstitialGateway and defines no behaviour of its own.
 */
package com.meltarix.portal.android.mail.advertising.domain.usecase.interstitial

import com.meltarix.portal.android.mail.advertising.data.interstitial.InterstitialManager

class InterstitialUseCase(val interstitialGateway: InterstitialManager) {
}
