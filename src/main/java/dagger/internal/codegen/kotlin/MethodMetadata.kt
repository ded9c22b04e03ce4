/*
 * Exposes a Kotlin function's name, JVM signature and parameter metadata; reading the signature
 * throws when the function has none.
 */
package dagger.internal.codegen.kotlin

import kotlin.metadata.KmFunction
import kotlin.metadata.jvm.signature

internal class MethodMetadata(private val kmFunction: KmFunction) : FunctionMetadata {
    override val name: String = kmFunction.name

    override val signature: String = kmFunction.signature!!.toString()

    override val parameters = kmFunction.valueParameters.map { ParameterMetadata(it) }
}
