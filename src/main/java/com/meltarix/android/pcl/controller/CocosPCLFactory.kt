package com.meltarix.android.pcl.controller

import android.content.Context

import com.fasterxml.jackson.databind.type.TypeFactory
import com.meltarix.android.pcl.backend.cocos.CocosPCLBackend
import com.meltarix.android.pcl.model.PCLResponseHelper
import com.meltarix.android.pcl.model.Response
import com.meltarix.android.pcl.persistance.PclDatabaseProvider
import com.meltarix.android.pcl.validation.CocosPCLValidator
import com.meltarix.portal.android.cocos.CocosType
import com.meltarix.portal.android.cocos.DefaultCocosRequestExecutor
import com.meltarix.portal.android.cocos.configurationtypes.AppConfigurationType
import com.meltarix.portal.android.cocos.model.CocosRestResponse

import okhttp3.OkHttpClient

/**
 * Builds the PCL download of one module: its layers come from the Cocos lookup of the module's
 * bundle as a document that maps layer ids to layers, and go into the module's PCL database.
 */
object CocosPCLFactory {

    @JvmStatic
    fun createCocosInstance(
        configuration: CocosPCLConfiguration,
        context: Context,
        okHttpClient: OkHttpClient
    ): PCLDownloader {
        val typeFactory = TypeFactory.defaultInstance()
        val layers = typeFactory.constructMapType(Map::class.java, String::class.java, Response::class.java)
        val cocosType = CocosType(typeFactory.constructParametricType(CocosRestResponse::class.java, layers))
        val target = configuration.getPCLValidationTarget()
        return PCLDownloader(
            PclDatabaseProvider.getInstance().getPclDatabase(context.applicationContext, configuration.getPclDatabaseName()),
            CocosPCLValidator(target, PCLResponseHelper),
            target.language,
            CocosPCLBackend(
                DefaultCocosRequestExecutor(configuration, cocosType, false, AppConfigurationType(), okHttpClient)
            )
        )
    }
}
