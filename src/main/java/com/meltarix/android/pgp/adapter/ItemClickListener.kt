package com.meltarix.android.pgp.adapter

import android.view.View

/**
 * Clicks in the key ring list: a key ring at a cursor [position], or the share button of an own
 * key ring.
 */
interface ItemClickListener {

    fun onItemClicked(v: View, position: Int)

    fun onShareOwnPublicKeyClicked()
}
