package com.meltarix.portal.android.remoteconfig.debug

import kotlin.reflect.KClass
import kotlin.reflect.KParameter
import kotlin.reflect.KVisibility

/**
 * Public and internal classes count as visible.
 */
fun isHiddenFromReflection(clazz: KClass<*>): Boolean {
    if (clazz.visibility == KVisibility.PRIVATE) return true
    if (clazz.visibility == KVisibility.PROTECTED) return true
    return false
}

/**
 * Whether this schema is usable — can be fully modeled, from JSON to UI.
 */
fun FieldSchema.isSupported(): Boolean = when (this) {
    // Obj is always supported because from() already returns Unsupported for any class with an
    // unsupported property.
    FieldSchema.Unsupported -> false
    is FieldSchema.Primitive -> true
    is FieldSchema.ListOf -> element.isSupported()
    is FieldSchema.Obj -> true
}

/**
 * Readable label for a constructor parameter: its name and type.
 */
internal fun KParameter.label(): String = "'$name': $type"
