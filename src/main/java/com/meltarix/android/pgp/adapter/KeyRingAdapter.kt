/*
 * Feeds a RecyclerView from a key ring cursor that the adapter owns. changeCursor swaps in a new
 * cursor and closes the old one, and setPrivateKeyCount marks how many leading rows are own key
 * rings. onBindViewHolder reads the user_id column at each position and sends clicks to the
 * ItemClickListener given at construction.
 */
package com.meltarix.android.pgp.adapter

import android.database.Cursor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.meltarix.android.pgp.R

/**
 * The key ring list: one row per key ring of the cursor, own key rings (the first
 * [setPrivateKeyCount] rows) with a button that shares the own public key.
 */
class KeyRingAdapter(private val listener: ItemClickListener) : RecyclerView.Adapter<KeyRingAdapter.ViewHolder>() {

    var cursor: Cursor? = null
        private set

    private var privateKeyCount = 0

    fun changeCursor(newCursor: Cursor?) {
        // Passing the current cursor again does nothing, so it is not closed while still in use.
        if (newCursor === cursor) {
            return
        }
        val old = cursor
        cursor = newCursor
        notifyDataSetChanged()
        // The old cursor is closed only after the list has been told to rebind against the new
        // one.
        old?.close()
    }

    fun setPrivateKeyCount(count: Int) {
        privateKeyCount = count
        notifyDataSetChanged()
    }

    /**
     * A null or closed cursor counts as zero rows, so nothing is read from a closed cursor.
     */
    override fun getItemCount(): Int = cursor?.takeIf { !it.isClosed }?.count ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.pgp_keyring_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = cursor ?: return
        data.moveToPosition(position)
        holder.userId.text = data.getString(data.getColumnIndexOrThrow("user_id"))
        // Own key rings must come first in cursor order: with a count of 2, rows 0 and 1 are
        // private and every later row is public.
        val isPrivate = position < privateKeyCount
        holder.type.setText(if (isPrivate) R.string.pgp_key_type_private else R.string.pgp_key_type_public)
        holder.share.visibility = if (isPrivate) View.VISIBLE else View.GONE
        holder.share.setOnClickListener { listener.onShareOwnPublicKeyClicked() }
        // The position is read at click time, so a moved row reports where it is now; a holder
        // that is no longer bound (NO_POSITION) reports nothing.
        holder.itemView.setOnClickListener { view ->
            holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { listener.onItemClicked(view, it) }
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val userId: TextView = view.findViewById(R.id.keyring_user_id)
        val type: TextView = view.findViewById(R.id.keyring_type)
        val share: ImageButton = view.findViewById(R.id.keyring_share)
    }
}
