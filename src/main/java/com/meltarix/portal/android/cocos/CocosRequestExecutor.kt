/*
 * Runs a CoCos request and reports its result to a callback.
 */
package com.meltarix.portal.android.cocos

interface CocosRequestExecutor<DOCUMENT> {
    fun executeCocosRequest(callback: CocosCallback<DOCUMENT>)
}
