/*
 * Receives the outcome of a CoCos request: the parsed document or a failure.
 */
package com.meltarix.portal.android.cocos

public interface CocosCallback<DOCUMENT> {
    fun onSuccess(document: DOCUMENT)
    fun onError(e: CocosException)
}
