/*
 * Carries the brand, uuid and email of an account as it is being written.
 */
package com.meltarix.portal.android.mail.account.data

/**
 * DTO for writable values of an account.
 */
data class AccountDraft(
        val brand: AccountBrand,
        val uuid: String,
        val email: String
) {
    private val canUseContactSync: Boolean = true

    /**
     * Mixes in the constant canUseContactSync, which the generated equals ignores; drafts that are
     * equal still hash alike because the value never changes.
     */
    override fun hashCode(): Int {
        var result = uuid.hashCode()
        result = 31 * result + email.hashCode()
        result = 31 * result + brand.hashCode()
        result = 31 * result + canUseContactSync.hashCode()
        return result
    }

    override fun toString(): String {
        return "AccountDraft(uuid=$uuid, email=$email, brand=$brand, canUseContactSync=$canUseContactSync)"
    }
}
