/*
 * Returns the container for the first supertype listed in the class metadata, or null when the
 * list is empty.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import dagger.spi.internal.shaded.androidx.room3.compiler.processing.javac.kotlin.KmClassContainer
import dagger.spi.internal.shaded.androidx.room3.compiler.processing.javac.kotlin.KmTypeContainer
import dagger.spi.internal.shaded.androidx.room3.compiler.processing.javac.kotlin.asContainer

class TimelineFragmentSuperTypeLambda(
    private val container: KmClassContainer
) : Function0<KmTypeContainer?>
{
    override fun invoke(): KmTypeContainer? {
        // Any supertypes after the first are ignored.
        val type = container.kmClass.supertypes.firstOrNull()
        return type?.let { it.asContainer() }
    }
}
