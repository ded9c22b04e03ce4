package com.meltarix.portal.ui.utils

import android.content.Context
import androidx.datastore.dataStoreFile
import androidx.window.layout.SafeWindowLayoutComponentProvider

/**
 * Dispatches on classId. 0 frees a download key, 1 checks the window extensions API, and any other
 * value returns the data store file.
 */
internal class PdfImageUtilLambda1(
    private val classId: Byte,
    private val target: Any?,
) : Function0<Any> {

    override fun invoke(): Any {
        when (classId) {
            0.toByte() -> {
                // Freeing the key lets a later request for the same key start a new download.
                PdfImageUtil.currentlyDownloadingCacheKeys.remove(target as String)
                return Unit
            }

            1.toByte() -> {
                val provider = target as SafeWindowLayoutComponentProvider
                val windowExtensionsClazz =
                    provider.safeWindowExtensionsProvider.loader.loadClass(
                        "androidx.window.extensions.WindowExtensions"
                    )
                val getWindowLayoutComponentMethod =
                    windowExtensionsClazz.getMethod("getWindowLayoutComponent")
                val windowLayoutComponentClass = provider.loader.loadClass(
                    "androidx.window.extensions.layout.WindowLayoutComponent"
                )
                // True only if getWindowLayoutComponent is public and returns exactly the class
                // loaded by the provider's loader. Reflection throws if either class or the method
                // is absent.
                return (java.lang.reflect.Modifier.isPublic(getWindowLayoutComponentMethod.modifiers) && getWindowLayoutComponentMethod.returnType == windowLayoutComponentClass)
            }

            else -> return (target as Context).dataStoreFile(
                "interactiveEmailDataStore.preferences_pb"
            )
        }
    }
}
