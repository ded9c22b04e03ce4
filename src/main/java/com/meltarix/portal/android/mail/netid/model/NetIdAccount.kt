package com.meltarix.portal.android.mail.netid.model

internal data class NetIdAccount(
    val badgeColor: Int,
    val id: Long,
    val uuid: String,
    val name: String,
    val email: String,
    val isDefault: Boolean,
) {

    // Hash and text form list the id first and the badge color after the email
    override fun hashCode(): Int {
        // Covers the same six properties as the generated equals, so equal accounts still hash
        // alike.
        var result = id.hashCode()
        result = 31 * result + uuid.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + email.hashCode()
        // badgeColor is already an Int, so it is mixed in as is.
        result = 31 * result + badgeColor
        result = 31 * result + isDefault.hashCode()
        return result
    }

    override fun toString(): String =
        "NetIdAccount(id=$id, uuid=$uuid, name=$name, email=$email, badgeColor=$badgeColor, isDefault=$isDefault)"
}
