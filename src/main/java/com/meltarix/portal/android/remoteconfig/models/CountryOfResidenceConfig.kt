/*
 * Carries an account's country of residence as a string; the companion gives every brand the
 * default() value, with gmxCom and gmxNet routed through gmx().
 */
package com.meltarix.portal.android.remoteconfig.models

import com.fasterxml.jackson.annotation.JsonRootName

@JsonRootName("CountryOfResidence")
data class CountryOfResidenceConfig(val countryOfResidence: String = "_") : UserConfig {
    companion object : AccountBrandConfigFactory<CountryOfResidenceConfig> {
        override fun mailcom() = default()

        override fun gmx() = default()

        override fun gmxCom() = gmx()

        override fun gmxNet() = gmx()

        override fun webde() = default()

        override fun eue() = default()

        override fun default() = CountryOfResidenceConfig()
    }
}
