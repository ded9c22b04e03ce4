/*
 * Two source cases: Facade carries an accountUuid, while Cocos carries no data.
 */
package com.meltarix.portal.android.inapppurchase.ui

sealed interface Source {
    data class Facade(val accountUuid: String) : Source

    data object Cocos : Source
}
