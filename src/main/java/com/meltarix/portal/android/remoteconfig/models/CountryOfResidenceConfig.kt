package com.meltarix.portal.android.remoteconfig.models

import com.fasterxml.jackson.annotation.JsonRootName

/**
 * With no remote value, countryOfResidence is "_" for every brand, so it is never null or empty.
 */
@JsonRootName("CountryOfResidence")
data class CountryOfResidenceConfig(val countryOfResidence: String = "_") : UserConfig {
    companion object : AccountBrandConfigFactory<CountryOfResidenceConfig> {
        override fun mailcom() = default() as CountryOfResidenceConfig

        override fun gmx() = default() as CountryOfResidenceConfig

        override fun gmxCom() = gmx() as CountryOfResidenceConfig

        override fun gmxNet() = gmx() as CountryOfResidenceConfig

        override fun webde() = default() as CountryOfResidenceConfig

        override fun eue() = default() as CountryOfResidenceConfig

        override fun default() = CountryOfResidenceConfig()
    }
}
