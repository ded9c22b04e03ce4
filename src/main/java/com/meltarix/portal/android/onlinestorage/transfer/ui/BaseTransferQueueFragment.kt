/*
 * Base for transfer list screens. It binds a subclass-supplied adapter to a cursor loader and
 * keeps per-transfer progress in a small cache shared with that adapter. onViewCreated must find
 * the views before a subclass calls initRecyclerView. That call restores the cache, wires adapter
 * and empty view, starts loader 0 and registers with EventBus, and onDestroyView unregisters.
 * Loader results are swapped into the adapter, while updateProgress writes the cache and refreshes
 * a visible row directly.
 */
package com.meltarix.portal.android.onlinestorage.transfer.ui

import android.database.Cursor
import android.os.Bundle
import android.util.LruCache
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.loader.app.LoaderManager
import androidx.loader.content.Loader
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.meltarix.portal.android.onlinestorage.module.R
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

abstract class BaseTransferQueueFragment<K : TransferAdapter<*>> : Fragment(), LoaderManager.LoaderCallbacks<Cursor> {
    /**
     * Holds at most three transfer ids; adding a fourth evicts the least recently used entry.
     */
    private val progressCache = LruCache<String, Int>(3)

    internal lateinit var recyclerView: RecyclerViewEmptySupport

    internal lateinit var transferAdapter: K

    private lateinit var emptyView: View

    protected fun initRecyclerView(transferAdapter: K, savedInstanceState: Bundle?) {
        // The cache is restored before the adapter receives it, so rows bound right away already
        // see the saved values.
        savedInstanceState?.let {
            @Suppress("UNCHECKED_CAST")
            val cache = it.getSerializable(PROGRESS_CACHE_STATE) as HashMap<String, Int>?
            cache?.let {
                for ((key, value) in cache) progressCache.put(key, value)
            }
        }
        this.transferAdapter = transferAdapter
        // Stable ids are needed for findViewHolderForItemId in updateProgress to find a row by its
        // transfer id.
        transferAdapter.setHasStableIds(true)
        transferAdapter.progressCache = progressCache
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.setEmptyView(emptyView)
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.adapter = transferAdapter
        // initLoader calls onCreateLoader, which throws here, so every subclass has to override
        // it.
        LoaderManager.getInstance(this).initLoader(0, null, this)

        // Pairs with the unregister in onDestroyView; calling initRecyclerView twice for one view
        // makes EventBus throw on the second register.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.cloud_fragment_transfer, container, false)
    }

    override fun onViewCreated(rootView: View, savedInstanceState: Bundle?) {
        recyclerView = rootView.findViewById<View>(R.id.transfer_list) as RecyclerViewEmptySupport
        emptyView = rootView.findViewById(R.id.empty_transfer_list)
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> {
        throw UnsupportedOperationException("Override this method in parent class")
    }

    override fun onLoadFinished(loader: Loader<Cursor>, data: Cursor) {
        transferAdapter.swapCursor(data)
    }

    override fun onLoaderReset(loader: Loader<Cursor>) {
        transferAdapter.swapCursor(null)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The snapshot is a copy, so saving it does not touch the live cache; a non-HashMap
        // snapshot means progress is not saved and only an error is logged.
        val cacheSnapshot = progressCache.snapshot()
        if (cacheSnapshot is HashMap<String, Int>) {
            outState.putSerializable(PROGRESS_CACHE_STATE, cacheSnapshot)
        } else {
            Timber.e("LruCache implementation doesn't return HashMap anymore. Serialization impossible.")
        }
        super.onSaveInstanceState(outState)
    }

    fun updateProgress(progress: Int, transferId: String) {
        // Throws NumberFormatException for a non-numeric id. The round trip normalises keys, so
        // "007" becomes 7 and is cached as "7".
        val id = transferId.toInt()

        transferAdapter.progressCache.put(id.toString(), progress)
        // Returns null when the row is off screen; the cached value is then used when the row is
        // bound again.
        val viewHolder = recyclerView.findViewHolderForItemId(id.toLong())
        if (viewHolder is TransferViewHolder<*>) {
            viewHolder.updateProgressbar(progress)
        }
    }

    companion object {
        private const val PROGRESS_CACHE_STATE = "PROGRESS_CACHE_STATE"
    }
}
