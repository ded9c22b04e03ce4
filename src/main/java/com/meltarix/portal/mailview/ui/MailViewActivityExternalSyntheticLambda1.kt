package com.meltarix.portal.mailview.ui

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.google.crypto.tink.Key
import com.google.crypto.tink.internal.KeyParser
import com.google.crypto.tink.internal.ProtoKeySerialization
import com.google.crypto.tink.internal.Serialization
import com.google.crypto.tink.proto.Ed25519PrivateKey
import com.google.crypto.tink.proto.Ed25519PublicKey
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import com.google.crypto.tink.signature.internal.Ed25519ProtoSerialization
import com.google.crypto.tink.util.Bytes
import com.google.crypto.tink.util.SecretBytes
import java.security.GeneralSecurityException

class MailViewActivityExternalSyntheticLambda1 : KeyParser.KeyParsingFunction<Serialization>, OnApplyWindowInsetsListener {

    // Moves the horizontal insets into the view's padding and passes only the vertical ones on.
    override fun onApplyWindowInsets(view: View, compat: WindowInsetsCompat): WindowInsetsCompat {
        // Horizontal insets become view padding while the view's existing top and bottom padding
        // is kept.
        val insets = compat.getInsets(647)
        val left = insets.left
        val right = insets.right
        view.setPadding(left, view.paddingTop, right, view.paddingBottom)
        // Left and right are zeroed in the returned insets so children don't apply them a second
        // time; top and bottom pass through unchanged.
        return WindowInsetsCompat.Builder(compat)
            .setInsets(647, Insets.of(0, insets.top, 0, insets.bottom))
            .build()
    }

    /**
     * Accepts only the Ed25519 private key type URL; any other type raises
     * IllegalArgumentException rather than GeneralSecurityException.
     */
    @Throws(GeneralSecurityException::class)
    override fun parseKey(serialization: Serialization): Key {
        val protoSerialization = serialization as ProtoKeySerialization
        val typeUrl = protoSerialization.typeUrl
        if (typeUrl == "type.googleapis.com/google.crypto.tink.Ed25519PrivateKey") {
            try {
                val privateKey: Ed25519PrivateKey = Ed25519PrivateKey.parseFrom(
                    protoSerialization.value,
                    ExtensionRegistryLite.getEmptyRegistry()
                )
                // Both the private key and its embedded public key must be version 0, or parsing
                // fails with GeneralSecurityException.
                if (privateKey.version != 0) {
                    throw GeneralSecurityException("Only version 0 keys are accepted")
                }
                val publicKey: Ed25519PublicKey = privateKey.publicKey
                if (publicKey.version != 0) {
                    throw GeneralSecurityException("Only version 0 keys are accepted")
                }
                // The output prefix type and ID requirement come from the serialization, so the
                // rebuilt key keeps the same prefix behaviour.
                val signaturePublicKey = com.google.crypto.tink.signature.Ed25519PublicKey.create(
                    Ed25519ProtoSerialization.VARIANT_CONVERTER.fromProtoEnum(protoSerialization.outputPrefixType),
                    Bytes.copyFrom(publicKey.keyValue.toByteArray()),
                    protoSerialization.idRequirementOrNull
                )
                // The raw private key bytes are copied and wrapped as SecretBytes.
                val bs = privateKey.keyValue.toByteArray()
                return com.google.crypto.tink.signature.Ed25519PrivateKey.create(
                    signaturePublicKey,
                    SecretBytes(Bytes.copyFrom(bs))
                )
            } catch (invalidProtocolBufferException: InvalidProtocolBufferException) {
                // Malformed protobuf bytes surface as GeneralSecurityException; the protobuf
                // exception is not attached as the cause.
                throw GeneralSecurityException("Parsing Ed25519PrivateKey failed")
            }
        }
        throw IllegalArgumentException("Wrong type URL in call to Ed25519ProtoSerialization.parsePrivateKey: " + typeUrl)
    }
}
