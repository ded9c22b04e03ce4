/*
 * Builds a Kotlin metadata type for the class held in the container, using the class name as its
 * classifier and one nested container for each of the class's type parameters. Those nested
 * containers carry each parameter's upper bounds.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import dagger.spi.internal.shaded.androidx.room3.compiler.processing.javac.kotlin.KmClassContainer
import dagger.spi.internal.shaded.androidx.room3.compiler.processing.javac.kotlin.KmTypeContainer
import dagger.spi.internal.shaded.androidx.room3.compiler.processing.javac.kotlin.asContainer

import kotlin.metadata.KmClassifier
import kotlin.metadata.KmType

class TimelineFragmentKmTypeLambda(
    private val container: KmClassContainer
) : Function0<KmTypeContainer>
{
    override fun invoke(): KmTypeContainer {
        val type = KmType()
        val kmClass = container.kmClass
        val name = kmClass.name
        type.classifier = KmClassifier.Class(name)
        val typeParameters = kmClass.typeParameters
        val list = typeParameters
            .map{
                // Each type parameter gets a fresh KmType whose classifier is a Class made from
                // the parameter's name. Its converted upper bounds go in the third argument, and
                // it has an empty second argument.
                val type = KmType()
                type.classifier = KmClassifier.Class(it.name)
                val list = it.upperBounds.map { it.asContainer() }
                KmTypeContainer(type, emptyList(), list, 4)
            }
        // An empty type-parameter list gives an empty second argument here.
        return KmTypeContainer(type, list, null, 12)
    }
}
