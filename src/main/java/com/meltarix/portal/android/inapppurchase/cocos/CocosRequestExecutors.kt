package com.meltarix.portal.android.inapppurchase.cocos

/**
 * Elements are untyped, so callers cast each executor before use.
 */
data class CocosRequestExecutors(
    val cocosRequestExecutorList: ArrayList<Any>
)
