/*
 * Builds a request body that sets displayResources to a single ui:fs entry. For resourceUri "x"
 * the result is
 * {"update":{"ui:link:resources":{"displayResources":[{"ui:fs":{"resourceURI":"x"}}]}}}. The
 * builder is parcelable: only the URI string is written, and a restored builder goes through the
 * same blank check.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ContainerNode
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import com.fasterxml.jackson.databind.node.ObjectNode

class UpdateDisplayResourcesBodyBuilder(val resourceUri: String) : AbstractBodyBuilder(), Parcelable {
    init {
        // A blank URI, such as "" or "  ", fails here both on direct construction and when the
        // builder is recreated from a Parcel.
        require(resourceUri.isNotBlank()) { "ui:fs.resourceURI must not be blank" }
    }

    override fun build(): ContainerNode<*> {
        return with(JsonNodeFactory.instance) {
            ObjectNode(this).apply {
                // Inside apply, `this` is the ObjectNode, so this@with is needed to reach the
                // JsonNodeFactory for each nested node.
                set<JsonNode>("update", ObjectNode(this@with).apply {
                    set<JsonNode>("ui:link:resources", ObjectNode(this@with).apply {
                        set<JsonNode>("displayResources", arrayNode().apply {
                            addObject().putObject("ui:fs").put("resourceURI", resourceUri)
                        })
                    })
                })
            }
        }
    }

    override fun getExpectedResultPartsCount(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(resourceUri)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateDisplayResourcesBodyBuilder> = object : Parcelable.Creator<UpdateDisplayResourcesBodyBuilder> {
            override fun createFromParcel(parcel: Parcel): UpdateDisplayResourcesBodyBuilder {
                // A missing string fails here before the init check runs, and each message names
                // the failing case.
                return UpdateDisplayResourcesBodyBuilder(
                    requireNotNull(parcel.readString()) { "ui:fs.resourceURI must be present in Parcel" }
                )
            }

            override fun newArray(size: Int): Array<UpdateDisplayResourcesBodyBuilder?> {
                return arrayOfNulls(size)
            }
        }
    }
}
