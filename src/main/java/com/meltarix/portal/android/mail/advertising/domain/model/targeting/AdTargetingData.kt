/*
 * Collects the values needed to build an ad request, with defaults so callers can pass any subset
 * by name. As a plain class rather than a data class, its equality, hashing and string form are
 * written by hand, and all three must change together when a property is added. postalCode, gender
 * and birthday are fixed to null and cannot be set through the constructor.
 */
package com.meltarix.portal.android.mail.advertising.domain.model.targeting

import java.util.Date

/**
 * The data we have to collect to create an ad request.
 */
class AdTargetingData(
    val isPayingCustomer: Boolean = false,
    val advertisingId: String = "",
    val optOut: Int = 0,
    val accountBrand: String? = null,
    val acString: String = "",
    val tcString: String = "",
    val country: String? = null,
    val isGoogleSdkEnabled: Boolean = false,
    val accountTestGroup: String? = "",
    val accountUuid: String? = "",
) {
    /**
     * These three are always null here, yet equals, hashCode and toString still include them.
     */
    val postalCode: String? = null
    val gender: Gender? = null
    val birthday: Date? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AdTargetingData) {
            return false
        }
        // Compares every property one by one, so two instances built with only defaults are equal.
        return isPayingCustomer == other.isPayingCustomer &&
            advertisingId == other.advertisingId &&
            optOut == other.optOut &&
            accountBrand == other.accountBrand &&
            acString == other.acString &&
            tcString == other.tcString &&
            postalCode == other.postalCode &&
            country == other.country &&
            gender == other.gender &&
            birthday == other.birthday &&
            isGoogleSdkEnabled == other.isGoogleSdkEnabled &&
            accountTestGroup == other.accountTestGroup &&
            accountUuid == other.accountUuid
    }

    override fun hashCode(): Int {
        // Folds each property with the 31 multiplier in the same order as equals, counting null as
        // 0, so equal instances hash alike.
        var result = isPayingCustomer.hashCode()
        result = 31 * result // hashedAccountId, always null
        result = 31 * result + advertisingId.hashCode()
        // optOut is already an Int, so it is added directly without calling hashCode.
        result = 31 * result + optOut
        result = 31 * result + (accountBrand?.hashCode() ?: 0)
        result = 31 * result + acString.hashCode()
        result = 31 * result + tcString.hashCode()
        result = 31 * result + (postalCode?.hashCode() ?: 0)
        result = 31 * result + (country?.hashCode() ?: 0)
        result = 31 * result + (gender?.hashCode() ?: 0)
        result = 31 * result + (birthday?.hashCode() ?: 0)
        result = 31 * result + isGoogleSdkEnabled.hashCode()
        result = 31 * result + (accountTestGroup?.hashCode() ?: 0)
        result = 31 * result + (accountUuid?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints hashedAccountId as a literal null to match the empty hash slot, then lists every
     * property, including the always-null ones.
     */
    override fun toString(): String = "AdTargetingData(isPayingCustomer=$isPayingCustomer, " +
        "hashedAccountId=null, advertisingId=$advertisingId, optOut=$optOut, " +
        "accountBrand=$accountBrand, acString=$acString, tcString=$tcString, " +
        "postalCode=$postalCode, country=$country, gender=$gender, birthday=$birthday, " +
        "isGoogleSdkEnabled=$isGoogleSdkEnabled, accountTestGroup=$accountTestGroup, " +
        "accountUuid=$accountUuid)"
}
