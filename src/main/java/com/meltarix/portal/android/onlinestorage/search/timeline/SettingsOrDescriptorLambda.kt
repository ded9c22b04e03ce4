/*
 * Runs one of two unrelated actions chosen by kind. Kind 0 opens the app settings screen using the
 * TimelineFragment target's context and returns Unit. Any other kind returns a descriptor-keyed
 * map built from a KmClassContainer target. The target must have the type its kind expects, or the
 * cast throws ClassCastException.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions
import dagger.spi.internal.shaded.androidx.room3.compiler.processing.javac.kotlin.KmClassContainer
import dagger.spi.internal.shaded.androidx.room3.compiler.processing.javac.kotlin.KmFunctionContainer

internal class SettingsOrDescriptorLambda(
    private val kind: Byte,
    private val target: Any,
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        (0).toByte() -> {
            AndroidPermissions.openAppSettings((target as TimelineFragment).requireContext())
            Unit
        }
        else -> {
            val classContainer = target as KmClassContainer
            // Maps each JVM descriptor to its function, including property accessors
            buildMap<String, KmFunctionContainer> {
                // Entries go in this order: functions first, then each property's getter, setter
                // and synthetic annotations method. A null descriptor is skipped, and a repeated
                // descriptor keeps the last entry put.
                for (function in classContainer.functionList) {
                    function.descriptor?.let {
                        put(it, function)
                    }
                }
                for (property in classContainer.propertyList) {
                    val getter = property.getter
                    val syntheticMethodForAnnotations = property.syntheticMethodForAnnotations
                    val setter = property.setter
                    getter?.descriptor?.let {
                        put(it, getter)
                    }
                    setter?.descriptor?.let {
                        put(it, setter)
                    }
                    syntheticMethodForAnnotations?.descriptor?.let {
                        put(it, syntheticMethodForAnnotations)
                    }
                }
            }
        }
    }
}
