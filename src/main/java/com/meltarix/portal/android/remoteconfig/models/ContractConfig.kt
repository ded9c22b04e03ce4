/*
 * Holds an account's ad-free flag, with per-brand defaults from the companion factory; every brand
 * ends in default(), so adFree is true.
 */
package com.meltarix.portal.android.remoteconfig.models

import com.fasterxml.jackson.annotation.JsonRootName

@JsonRootName("contract")
data class ContractConfig(val adFree: Boolean = true) : UserConfig {
    companion object : AccountBrandConfigFactory<ContractConfig> {
        override fun mailcom() = default() as ContractConfig

        override fun gmx() = default() as ContractConfig

        /**
         * gmxCom and gmxNet both follow gmx(), so changing gmx changes them too.
         */
        override fun gmxCom() = gmx() as ContractConfig

        override fun gmxNet() = gmx() as ContractConfig

        override fun webde() = default() as ContractConfig

        override fun eue() = default() as ContractConfig

        override fun default() = ContractConfig()
    }
}
