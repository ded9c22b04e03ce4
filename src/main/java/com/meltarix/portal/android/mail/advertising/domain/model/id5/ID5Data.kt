package com.meltarix.portal.android.mail.advertising.domain.model.id5

data class ID5Data(
    val timestampMillis: Long,
    val universalUid: String,
    val signature: String
) {
    // Hashes and prints the fields in the order universalUid, signature, timestampMillis
    override fun hashCode(): Int {
        // Uses the same three fields as the generated equals, so equal instances still get equal
        // hashes.
        val m = (universalUid.hashCode() * 31 + signature.hashCode()) * 31
        return timestampMillis.hashCode() + m
    }

    override fun toString(): String =
        "ID5Data(universalUid=$universalUid, signature=$signature, timestampMillis=$timestampMillis)"
}
