/*
 * Converts each supertype in the class metadata to a container. The listed order is kept, and an
 * empty list gives an empty result.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import dagger.spi.internal.shaded.androidx.room3.compiler.processing.javac.kotlin.KmClassContainer
import dagger.spi.internal.shaded.androidx.room3.compiler.processing.javac.kotlin.KmTypeContainer
import dagger.spi.internal.shaded.androidx.room3.compiler.processing.javac.kotlin.asContainer

class TimelineFragmentSupertypesLambda(
    private val container: KmClassContainer
) : Function0<List<KmTypeContainer>>
{
    override fun invoke(): List<KmTypeContainer> {
        val supertypes = container.kmClass.supertypes
        return supertypes
            .map { it.asContainer() }
    }
}
