/*
 * Supplies a local PCL id and derives the stored id by prefixing local_.
 */
package com.meltarix.android.pcl.local

interface LocalPclIdProvider {
    fun getLocalPclId(): String

    fun getPclId(): String {
        return "local_" + getLocalPclId()
    }
}
