package com.meltarix.android.pcl.controller

import com.meltarix.android.pcl.validation.CocosPCLValidationTarget
import com.meltarix.portal.android.cocos.CocosConfiguration
import com.meltarix.portal.android.cocos.model.context.CocosContext

/**
 * What a module hands to the PCL download: its database, the Cocos bundle, endpoint and context,
 * and the target that layers are validated against.
 */
interface CocosPCLConfiguration : CocosConfiguration {
    fun getPclDatabaseName(): String

    override fun getCocosBundleId(): String

    override fun getCocosEndpointUrl(): String

    override fun getCocosContext(): CocosContext?

    fun getPCLValidationTarget(): CocosPCLValidationTarget
}
