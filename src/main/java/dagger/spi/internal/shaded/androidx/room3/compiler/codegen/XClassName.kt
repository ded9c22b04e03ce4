package dagger.spi.internal.shaded.androidx.room3.compiler.codegen

import com.squareup.javapoet.ClassName
import dagger.spi.internal.shaded.androidx.room3.compiler.processing.XNullability

/**
 * Provides a type reference to a class that is compatible across Java and Kotlin worlds.
 */
class XClassName
/**
 * Class names are always non-null; nullability is fixed to NONNULL.
 */
constructor(
    override val java: ClassName,
    override val kotlin: com.squareup.kotlinpoet.ClassName,
) :
    XTypeName(
        java = java,
        kotlin = kotlin,
        nullability = XNullability.NONNULL,
    ) {
    val packageName = java.packageName
    val simpleNames = java.simpleNames()
    // For a nested class Outer.Inner, simpleNames is [Outer, Inner] and simpleName is Inner.
    val simpleName = simpleNames.last()
    val canonicalName = java.canonicalName
    val reflectionName = java.reflectionName()
}
