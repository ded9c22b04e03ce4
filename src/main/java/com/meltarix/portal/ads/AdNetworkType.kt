/*
 * Ad networks a placement can name; only DOUBLECLICK gets a network.
 */
package com.meltarix.portal.ads

enum class AdNetworkType {
    ADITION,
    DOUBLECLICK,
}
