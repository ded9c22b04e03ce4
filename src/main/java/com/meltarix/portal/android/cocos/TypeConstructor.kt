/*
 * Builds Jackson type descriptions, wrapped in CocosType, for a CocosRestResponse whose one type
 * argument is a plain class, a map-like type or a collection-like type. Every helper goes through
 * Jackson's shared default TypeFactory, so generic response shapes are put together in one place.
 */
package com.meltarix.portal.android.cocos

import com.fasterxml.jackson.databind.type.TypeFactory.defaultInstance
import com.meltarix.portal.android.cocos.model.CocosRestResponse

class TypeConstructor {
    companion object {
        /**
         * Example: HashMap, String and Int as arguments give the shape
         * CocosRestResponse<HashMap<String, Int>>.
         */
        @JvmStatic
        fun constructMapType(mapClass: Class<*>, keyClass: Class<*>, valueClass: Class<*>): CocosType =
            CocosType(
                defaultInstance().constructParametricType(
                    CocosRestResponse::class.java,
                    defaultInstance().constructMapLikeType(mapClass, keyClass, valueClass)
                )
            )

        @JvmStatic
        fun constructType(clazz: Class<*>): CocosType = CocosType(
            defaultInstance().constructParametricType(
                CocosRestResponse::class.java,
                clazz
            )
        )

        @JvmStatic
        fun constructListType(listClass: Class<*>, valueClass: Class<*>): CocosType =
            CocosType(
                defaultInstance().constructParametricType(
                    CocosRestResponse::class.java,
                    defaultInstance().constructCollectionLikeType(listClass, valueClass)
                )
            )
    }
}
