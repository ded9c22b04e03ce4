/*
 * Converts kotlinx JSON trees into Kotlin objects and back, using reflection over primary
 * constructors. decode dispatches on the requested KType: leaf classes go to decodePrimitive,
 * lists recurse with their element type, and any other class is built from JSON fields matched to
 * constructor parameters. encode works in reverse and reads properties that share a constructor
 * parameter's name. Both directions derive field names through jsonKey, so keys round-trip. The
 * object holds no mutable state.
 */
package com.meltarix.portal.android.remoteconfig.internal.data.extensions

import com.fasterxml.jackson.annotation.JsonProperty
import kotlin.reflect.KClass
import kotlin.reflect.KParameter
import kotlin.reflect.KProperty1
import kotlin.reflect.KType
import kotlin.reflect.full.memberProperties
import kotlin.reflect.full.primaryConstructor
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.floatOrNull
import kotlinx.serialization.json.longOrNull
import timber.log.Timber

/**
 * Reflection-based JSON <-> domain mapping.
 *
 * Intentionally tolerant: unknown JSON properties are ignored, missing optional values fall back
 * to the domain constructor defaults, and list elements that cannot be mapped are skipped rather
 * than failing the whole payload.
 */
internal object ReflectiveJsonCodec {

    /**
     * Only these classes are treated as JSON leaves; any other class takes the constructor path,
     * which needs a JsonObject.
     */
    private val primitives = setOf(
        String::class,
        Boolean::class,
        Int::class,
        Long::class,
        Double::class,
        Float::class
    )

    fun decode(element: JsonElement, type: KType): Any? {
        // A classifier that is not a class, such as a type parameter, has no constructor to call,
        // so the result is null.
        val kClass = type.classifier as? KClass<*> ?: return null
        when (kClass) {
            in primitives -> return decodePrimitive(kClass, element)
            List::class -> {
                // A star-projected list such as List<*> has no argument type, so it decodes to
                // null rather than a list of untyped values.
                val componentType = type.arguments.firstOrNull()?.type ?: return null
                val array = element as? JsonArray ?: return null
                return array.mapNotNull { item ->
                    decode(item, componentType) ?: run {
                        Timber.e("Dropping list element that cannot be decoded as $componentType: $item")
                        null
                    }
                }
            }
        }
        val jsonObject = element as? JsonObject ?: return null
        val constructor = kClass.primaryConstructor ?: return null
        val arguments = mutableMapOf<KParameter, Any?>()
        for (parameter in constructor.parameters) {
            // A missing key, a JSON null and an unparsable value all leave decoded null and are
            // handled the same way below.
            val decoded = jsonObject[parameter.jsonKey()]?.let { decode(it, parameter.type) }
            when {
                // The order matters here. Optional parameters are left out so their defaults apply
                // even when the type is nullable. Only required nullable parameters receive an
                // explicit null. A required non-null parameter that is missing rejects the whole
                // object, so in a list that element is dropped.
                decoded != null -> arguments[parameter] = decoded
                parameter.isOptional -> Unit
                parameter.type.isMarkedNullable -> arguments[parameter] = null
                else -> return null
            }
        }
        return try {
            // callBy can throw from checks in the constructor or init blocks; these failures are
            // logged and the result becomes null.
            constructor.callBy(arguments)
        } catch (exception: Exception) {
            Timber.e(exception, "Failed to construct ${kClass.simpleName}")
            null
        }
    }

    fun encode(value: Any?): JsonElement? {
        // Null results are removed by the callers' mapNotNull, so null list items and null
        // properties are left out of the output instead of becoming JsonNull.
        if (value == null) return null
        when (value) {
            is String -> return JsonPrimitive(value)
            is Boolean -> return JsonPrimitive(value)
            is Int, is Long -> return JsonPrimitive(value as Number)
            is Double, is Float -> return JsonPrimitive(value as Number)
            is List<*> -> return JsonArray(value.mapNotNull { encode(it) })
        }
        val kClass = value::class
        val constructor = kClass.primaryConstructor ?: run {
            Timber.e("Cannot encode unsupported type $kClass")
            return null
        }
        // A constructor parameter with no property of the same name gets a null value and is left
        // out of the encoded object.
        val properties = kClass.memberProperties.associateBy { it.name }
        val elements = constructor.parameters.mapNotNull { parameter ->
            @Suppress("UNCHECKED_CAST")
            val property = properties[parameter.name] as? KProperty1<Any, *>
            val propertyValue = property?.get(value)
            encode(propertyValue)?.let { parameter.jsonKey() to it }
        }
        return JsonObject(elements.toMap())
    }

    private fun decodePrimitive(kClass: KClass<*>, element: JsonElement): Any? {
        val primitive = element as? JsonPrimitive ?: return null
        return when (kClass) {
            // content returns number literals as text, so a JSON 42 decodes to the String "42".
            String::class -> primitive.takeUnless { it is JsonNull }?.content
            // The fallback accepts quoted text in any case with surrounding spaces, so " TRUE "
            // decodes to true.
            Boolean::class -> primitive.booleanOrNull
                ?: primitive.takeIf { it.isString }
                    ?.content
                    ?.trim()
                    ?.lowercase()
                    ?.let { text ->
                        when (text) {
                            "true" -> true
                            "false" -> false
                            else -> null
                        }
                    }
            // The range check rejects values such as 3000000000 instead of letting them wrap
            // around. The quoted fallback trims its input, so " 7 " decodes to 7.
            Int::class -> primitive.longOrNull
                ?.takeIf { value -> value in Int.MIN_VALUE..Int.MAX_VALUE }
                ?.toInt()
                ?: primitive.takeIf { it.isString }?.content?.trim()?.toIntOrNull()
            Long::class -> primitive.longOrNull
                ?: primitive.takeIf { it.isString }?.content?.trim()?.toLongOrNull()
            Double::class -> if (primitive.isString) {
                primitive.content.trim().takeUnless {
                    it.equals("nan", ignoreCase = true)
                }?.toDoubleOrNull()
            } else {
                primitive.doubleOrNull
            }
            Float::class -> if (primitive.isString) {
                primitive.content.trim().takeUnless {
                    it.equals("nan", ignoreCase = true)
                }?.toFloatOrNull()
            } else {
                primitive.floatOrNull
            }
            else -> null
        }
    }

    /**
     * A non-empty JsonProperty value overrides the Kotlin parameter name. An empty value falls
     * back to that name.
     */
    private fun KParameter.jsonKey(): String {
        val name = annotations
            .filterIsInstance<JsonProperty>()
            .firstOrNull()
            ?.value
            ?.takeIf { it.isNotEmpty() }
        return name ?: this.name
            ?: error("Cannot resolve JSON key for unnamed constructor parameter")
    }
}
