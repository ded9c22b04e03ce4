/*
 * Builds a JavaPoet type variable for a type-parameter element from its name and bounds. It pairs
 * that variable with a KotlinPoet variable of the same name inside one XTypeName, with non-null
 * nullability.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import com.squareup.javapoet.TypeName
import com.squareup.javapoet.TypeVariableName

import dagger.spi.internal.shaded.androidx.room3.compiler.codegen.XTypeName
import dagger.spi.internal.shaded.androidx.room3.compiler.processing.XNullability
import dagger.spi.internal.shaded.androidx.room3.compiler.processing.javac.JavacTypeParameterElement

class TimelineFragmentTypeVariableLambda(
    private val element: JavacTypeParameterElement
) : Function0<TypeVariableName?>
{
    override fun invoke(): TypeVariableName? {
        val name2 = element.name
        val value = element.bounds
        // Each bound is converted once. The Java and Kotlin forms are both taken from this one
        // list, so their bounds stay in the same order.
        val list = value.map { it.asTypeName() }
        val map = list.map { it.java }
        val array = map.toTypedArray<TypeName>()
        // When the element has no bounds the array is empty, and the JavaPoet variable is
        // unbounded.
        val builder = TypeVariableName.get(name2, *array)
        val map2 = list.map { it.kotlin }
        // Without bounds the Kotlin type variable falls back to the nullable Any bound
        val list7 = map2.ifEmpty { com.squareup.kotlinpoet.TypeVariableName.NULLABLE_ANY_LIST }
        if (list7.isNotEmpty()) {
            val java1 = XTypeName.Companion.invoke(
                builder,
                com.squareup.kotlinpoet.TypeVariableName(name2, list7),
                XNullability.NONNULL
            ).java
            // Only the Java side of the combined name is returned, cast back to TypeVariableName.
            return java1 as TypeVariableName
        }
        throw IllegalArgumentException(" has no bounds" + name2)
    }
}
