package com.meltarix.android.pcl.controller

import com.meltarix.android.pcl.validation.CocosPCLValidationTarget
import com.meltarix.portal.android.cocos.model.context.CocosContext

/**
 * What a module hands to the PCL download: its database, the Cocos bundle, endpoint and context,
 * and the target that layers are validated against.
 */
interface CocosPCLConfiguration {
    fun getPclDatabaseName(): String

    fun getCocosBundleId(): String

    fun getCocosEndpointUrl(): String

    fun getCocosContext(): CocosContext

    fun getPCLValidationTarget(): CocosPCLValidationTarget
}
