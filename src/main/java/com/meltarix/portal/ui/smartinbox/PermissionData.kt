/*
 * Immutable permission record holding a status, a permission type and a version string, passed
 * between Android components as a Parcelable. Equality and hashing use all three fields, and the
 * creator reads fields back in the order they are written.
 */
package com.meltarix.portal.ui.smartinbox

import android.os.Parcel
import android.os.Parcelable
import com.meltarix.portal.android.mail.commons.smartinbox.PermissionType

class PermissionData(val state: PermissionStatus, val type: PermissionType, val version: String) : Parcelable {

    /**
     * The version defaults to the type's local version when none is given.
     */
    constructor(state: PermissionStatus, permissionType: PermissionType) : this(
        state,
        permissionType,
        permissionType.localVersion
    )

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PermissionData) return false

        if (state != other.state) return false
        if (type != other.type) return false
        if (version != other.version) return false

        return true
    }

    /**
     * Combines the same three fields as equals, so equal instances hash alike.
     */
    override fun hashCode(): Int {
        var result = state.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + version.hashCode()
        return result
    }

    override fun toString(): String {
        return "PermissionData(state=$state, type=$type, version=$version)"
    }

    /**
     * The enums are written as Serializable, and createFromParcel must read in this same order:
     * state, type, version.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(state)
        dest.writeSerializable(type)
        dest.writeString(version)
    }

    companion object CREATOR : Parcelable.Creator<PermissionData> {
        override fun createFromParcel(parcel: Parcel): PermissionData {
            val state: PermissionStatus = parcel.readSerializable() as PermissionStatus
            val type: PermissionType = parcel.readSerializable() as PermissionType
            // A null version string is read back as empty.
            val version = parcel.readString() ?: ""

            return PermissionData(state, type, version)
        }

        override fun newArray(size: Int): Array<PermissionData?> {
            return arrayOfNulls(size)
        }
    }
}
