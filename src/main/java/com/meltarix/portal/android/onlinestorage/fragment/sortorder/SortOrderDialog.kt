/*
 * Shows a bottom sheet where the user picks a sort order, with one row per SortItemModel value.
 * When the view is created, it builds a SortOrderRepository from the fragment arguments, adds the
 * rows, and reads the current order on an IO thread to mark the selected row. A tap reads the
 * current order again, works out the new order, and stores it either through the selected
 * account's REST client or in the repository. It then highlights the row, notifies the target
 * fragment and dismisses the sheet after a short delay. Both pending subscriptions are disposed in
 * onDestroy.
 */
package com.meltarix.portal.android.onlinestorage.fragment.sortorder

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.bottomsheet.BottomSheetItem
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.SortOrder
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.disposables.DisposableHelper
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.schedulers.Schedulers
import java.util.EnumMap
import java.util.Locale

class SortOrderDialog : BottomSheetDialogFragment() {

    private lateinit var container: ViewGroup
    private lateinit var sortOrderRepository: SortOrderRepository
    /**
     * Filled in onViewCreated, one entry per row; updateSelectedUi looks rows up here by model.
     */
    private val sortItemModelsToViews = EnumMap<SortItemModel, BottomSheetItem>(SortItemModel::class.java)

    private lateinit var accountManager: OnlineStorageAccountManager
    /**
     * Both observers are kept so onDestroy can dispose them; the click one is replaced on every
     * tap.
     */
    private var initSelectedDisposable: ConsumerSingleObserver<SortOrder>? = null
    private var clickHandlingDisposable: ConsumerSingleObserver<SortOrder>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        accountManager = ComponentProvider.getApplicationComponent().onlineStorageAccountManager
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.cloud_dialog_sort_order, container, false)
    }

    override fun onDestroy() {
        // Disposing stops the main-thread callbacks, which touch the view and target fragment,
        // from running after destruction.
        initSelectedDisposable?.let { DisposableHelper.dispose(it) }
        clickHandlingDisposable?.let { DisposableHelper.dispose(it) }
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()

        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE){
            //in landscape the sheet is shown fully expanded
            val from = BottomSheetBehavior.from(requireView().parent as View)
            from.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A null resource id switches the dialog to local mode, where the order is kept only in
        // the repository.
        val resourceId = requireArguments().getString("RESOURCE_ID")
        // The cast is nullable, so a missing SORT_ORDER argument gives null; currentSortOrder then
        // falls back to DEFAULT_SORT_ORDER.
        val sortOrder = requireArguments().getSerializable("SORT_ORDER") as SortOrder?
        sortOrderRepository = SortOrderRepository(accountManager, resourceId, sortOrder)

        container = view.findViewById(R.id.container)

        SortItemModel.values().forEach { sortItemModel: SortItemModel ->

            val item = BottomSheetItem(requireContext(), null)
            // Only the first character is changed, so a caption like "name date" becomes "Name
            // date".
            val title = resources.getString(sortItemModel.title)
                    .replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
            item.setCaption(title)
            item.setDrawable(AppCompatResources.getDrawable(requireContext(), R.drawable.cloud_ic_down))

            item.setOnClickListener {
                // Tapping again before the previous read and store finish cancels that earlier
                // chain, so only the latest tap is delivered.
                clickHandlingDisposable?.let { DisposableHelper.dispose(it) }

                clickHandlingDisposable = currentSortOrder()
                        .map { currentSortOrder ->
                            val clickedOnCurrent = sortItemModel == SortItemModel.fromSortOrder(currentSortOrder)
                            // Tapping the row of the current order flips its direction, for
                            // example ascending to descending. Tapping any other row starts with
                            // that row's default direction.
                            val ascending = if (clickedOnCurrent) {
                                !currentSortOrder.isAscending
                            } else {
                                sortItemModel.isDefaultAscending
                            }
                            val newSortOrder = if (ascending) {
                                sortItemModel.ascendingOrder
                            } else {
                                sortItemModel.descendingOrder
                            }
                            // store the new order for the resource, or keep it locally when there is none
                            val repository = sortOrderRepository
                            val currentResourceId = repository.resourceId
                            if (currentResourceId != null) {
                                // The store call runs inside map on the IO thread. If no account
                                // is selected, the !! throws and the error consumer reports it to
                                // CrashInfo.
                                repository.accountManager.selectedAccount!!.restFsClient
                                        .storeSortOrder(currentResourceId, newSortOrder)
                            } else {
                                // In local mode the new order lives only in this repository, and
                                // later currentSortOrder calls read it back.
                                repository.sortOrder = newSortOrder
                            }
                            newSortOrder
                        }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(ConsumerSingleObserver<SortOrder>(
                                { order ->
                                    updateSelectedUi(sortItemModel, order.isAscending)
                                    (targetFragment as SortOrderChangedListener).onSortOrderChanged(order)
                                    // The 200 ms delay leaves the newly highlighted row visible
                                    // before the sheet closes. Dismissing while allowing state
                                    // loss tolerates the delay ending after state has been saved.
                                    requireView().postDelayed(
                                            {
                                                dismissAllowingStateLoss()
                                            },
                                            200
                                    )
                                },
                                { throwable ->
                                    CrashInfo.submitHandledCrash(throwable)
                                })
                        )
            }

            container.addView(item)
            // Registering the row here is what lets updateSelectedUi find it by its model.
            sortItemModelsToViews[sortItemModel] = item
        }

        // The initial read only updates the highlight; it stores nothing and does not notify the
        // listener.
        initSelectedDisposable = currentSortOrder()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(ConsumerSingleObserver<SortOrder>(
                        { order ->
                            updateSelectedUi(
                                    SortItemModel.fromSortOrder(order),
                                    order.isAscending
                            )
                        },
                        { throwable ->
                            CrashInfo.submitHandledCrash(throwable)
                        })
                )
    }

    private fun currentSortOrder() : Single<SortOrder> {
        // fromCallable defers the read until subscription, so it runs on whichever scheduler the
        // caller picks, which here is always Schedulers.io().
        return Single.fromCallable {
            // read the order of the resource, or fall back to the locally kept one
            val repository = sortOrderRepository
            val resourceId = repository.resourceId
            if (resourceId != null) {
                repository.accountManager.selectedAccount!!.restFsClient.getCurrentSortOrder(resourceId)
            } else {
                // In local mode with no order ever given or chosen, the default order is shown.
                repository.sortOrder ?: SortOrder.DEFAULT_SORT_ORDER
            }
        }
    }

    private fun updateSelectedUi(
            sortItemModel: SortItemModel?,
            ascending: Boolean) {

        // All rows are cleared first so that exactly one row ends up with a visible, selected
        // icon.
        sortItemModelsToViews.values.forEach { view ->
            view.setIconVisible(false)
            view.setSelected(false)
        }

        val selectedView: BottomSheetItem = (sortItemModelsToViews[sortItemModel] as BottomSheetItem)
        // The same down-arrow drawable serves both directions: ascending turns it 180 degrees to
        // point up, and descending leaves it at 0.
        selectedView.setIconRotation(if (ascending) {
            180f
        } else {
            0f
        })
        selectedView.setIconVisible(true)
        selectedView.setSelected(true)
    }


    /**
     * The target fragment is cast to this type on the main thread after each successful tap and
     * receives the order just stored.
     */
    interface SortOrderChangedListener {
        fun onSortOrderChanged(sortOrder: SortOrder)
    }
}
