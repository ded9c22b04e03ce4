/*
 * Wraps any Serializable request body and turns it into a Jackson tree when build runs. The value
 * is carried across Parcels with Java serialization.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ContainerNode
import com.meltarix.portal.android.lib.json.SafeObjectMapper

import java.io.Serializable

data class BodyBuilder(val requestBody: Serializable) : AbstractBodyBuilder(), Parcelable {
    /**
     * The body is read back as the Serializable that writeToParcel wrote.
     */
    constructor(parcel: Parcel) : this(parcel.readSerializable() as Serializable)

    override fun build(): ContainerNode<*> {
        // Because the result is typed as ContainerNode, requestBody must convert to a JSON object
        // or array. deepCopy returns a tree separate from the one convertValue produced.
        return SafeObjectMapper().convertValue(requestBody, JsonNode::class.java).deepCopy()
    }

    override fun getExpectedResultPartsCount(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(requestBody)
    }

    companion object CREATOR : Parcelable.Creator<BodyBuilder> {
        override fun createFromParcel(parcel: Parcel): BodyBuilder {
            return BodyBuilder(parcel)
        }

        override fun newArray(size: Int): Array<BodyBuilder?> {
            return arrayOfNulls(size)
        }
    }
}
