/*
 * Holds the Jackson type used to deserialize a CoCos response.
 */
package com.meltarix.portal.android.cocos

import com.fasterxml.jackson.databind.JavaType

class CocosType(val javaType: JavaType)
