package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging

import android.content.Context
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.android.lib.architecture.SingleLiveData
import java.util.Collections
import kotlin.math.abs

// Above this difference in item count the list is replaced without diffing
private const val SELECTION_MAX_SIZE = 100

abstract class PagedAdapter<T : Any>(
    callback: DiffUtil.ItemCallback<T>,
    context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val diffDoneLiveData = SingleLiveData<Void>()

    val listDiffer: TimelineAsyncListDiffer<T> by lazy {
        TimelineAsyncListDiffer(
            this@PagedAdapter,
            callback,
            { diffDoneLiveData.value = null },
            context
        )
    }

    fun getItem(index: Int): T? {
        // An out-of-range index returns null instead of throwing.
        return if (index < 0 || index >= itemCount) {
            null
        } else {
            listDiffer.mReadOnlyList[index]
        }
    }

    override fun getItemCount(): Int {
        return listDiffer.mReadOnlyList.size
    }

    /**
     * Told when the differ has applied a submitted list to the adapter.
     */
    fun interface PagedItemAdapterDiffCompletedCallback {
        fun onDiffCompleted()
    }

    fun submitList(list: List<T>?) {
        // A null list counts as empty. Example: going from 50 to 200 items (difference 150) skips
        // diffing, while 50 to 120 (difference 70) goes through the differ.
        if (abs(itemCount - (list ?: emptyList()).size) > SELECTION_MAX_SIZE) {
            // replace the whole list at once instead of computing a diff
            val newList = list ?: emptyList()
            // Both lists are set before onChanged, so getItem and getItemCount already see the new
            // content.
            listDiffer.mList = newList
            listDiffer.mReadOnlyList = Collections.unmodifiableList(newList)
            listDiffer.mUpdateCallback.onChanged(0, newList.size, "Selection-Changed")
            // No diff runs on this path, so completion has to be signalled here.
            listDiffer.diffCompletedCallback.onDiffCompleted()
        } else {
            listDiffer.submitList(list)
        }
    }
}
