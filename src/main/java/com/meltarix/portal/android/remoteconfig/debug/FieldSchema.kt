package com.meltarix.portal.android.remoteconfig.debug

import com.fasterxml.jackson.annotation.JsonProperty
import kotlin.jvm.java
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.full.findAnnotation
import kotlin.reflect.full.primaryConstructor

/**
 * Schema of a value in your [RemoteConfig] class. Extracted via reflection.
 */
sealed interface FieldSchema {

    /** A primitive scalar value (String, Int, Long, Boolean, Double, Float). */
    data class Primitive(val type: ConfigFieldType) : FieldSchema

    /** A [List] whose element can be a primitive, an object, or a nested list. */
    data class ListOf(val element: FieldSchema) : FieldSchema

    /**
     * A class described by its primary constructor.
     * Each property element can itself be a [Primitive], [ListOf], or [Obj].
     */
    data class Obj(val properties: List<Property>) : FieldSchema

    data class Property(
        val name: String,
        val key: String,
        val schema: FieldSchema,
        val nullable: Boolean
    )

    /** Anything we can't model as JSON: enums, private/protected types, types without a primary constructor. */
    data object Unsupported : FieldSchema

    companion object {

        private val primitiveTypes = mapOf(
            Boolean::class to ConfigFieldType.BOOLEAN,
            String::class to ConfigFieldType.STRING,
            Int::class to ConfigFieldType.INT,
            Long::class to ConfigFieldType.LONG,
            Double::class to ConfigFieldType.DOUBLE,
            Float::class to ConfigFieldType.FLOAT,
        )

        /**
         * [attributeNestingLevel] currently checks if we allow nesting, we allow only one level of nesting deep (1 for avoiding infinite recursion)
         */
        fun from(type: KType, attributeNestingLevel: Int): FieldSchema {
            // Each object layer adds one to the level. A class reached at level 1 has its
            // properties checked at level 2, which fail here and make that class unsupported.
            if (attributeNestingLevel > 1) return Unsupported
            // Type parameters and other non-class classifiers cannot be modeled.
            val cls = type.classifier as? KClass<*> ?: return Unsupported

            // Nullable types share the non-null classifier, so String? matches here; nullability
            // is kept on Property instead.
            primitiveTypes[cls]?.let { return Primitive(it) }

            if (cls == List::class) {
                // A star projection has no argument type, so List<*> is unsupported.
                val elem = type.arguments.firstOrNull()?.type ?: return Unsupported
                // Lists keep the same level, so List<List<Int>> does not count as nesting.
                return ListOf(from(elem, attributeNestingLevel))
            }

            if (cls.java.isEnum || isHiddenFromReflection(cls)) {
                return Unsupported
            }

            val ctor = cls.primaryConstructor ?: return Unsupported
            // The return inside map leaves from() entirely, so one unnamed parameter makes the
            // whole class unsupported.
            val props = ctor.parameters.map { param ->
                val name = param.name ?: return Unsupported
                // Respect @JsonProperty("key") if present, otherwise fall back to param name.
                val apiKey = param.findAnnotation<JsonProperty>()
                    ?.value?.takeIf { it.isNotEmpty() }
                    ?: name
                Property(
                    name = name,
                    key = apiKey,
                    schema = from(param.type, attributeNestingLevel + 1),
                    nullable = param.type.isMarkedNullable
                )
            }
            // A class with any unsupported property is unsupported as a whole.
            if (props.isNotEmpty() && props.any { it.schema == Unsupported }) return Unsupported

            return Obj(props)
        }
    }
}
