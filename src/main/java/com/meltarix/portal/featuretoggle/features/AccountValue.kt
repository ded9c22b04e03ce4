/*
 * Refers to an account by numeric id, by an Account object, or by the valueless Uuid marker.
 * resolve turns each into an Account: Uuid asks Preferences with a null id, Id asks with its id,
 * and AccountObject returns its account directly.
 */
package com.meltarix.portal.featuretoggle.features

import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences

sealed interface AccountValue {
    fun resolve(preferences: Preferences): Account? {
        return when (this) {
            is Uuid -> preferences.getAccount(null)
            is Id -> preferences.getAccount(id)
            is AccountObject -> account
        }
    }

    data class Id(val id: Long) : AccountValue
    data class AccountObject(val account: Account) : AccountValue
    class Uuid : AccountValue
}
