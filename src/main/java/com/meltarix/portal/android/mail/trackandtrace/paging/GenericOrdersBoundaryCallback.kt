/*
 * Loads generic orders for one account in pages of 20 and passes each page to handleResponse.
 * fetch hands requestGenericOrders to the PagingRequestHelper as an AFTER request, and that
 * request reports its outcome back through the helper callback. networkState comes from the same
 * helper, so it follows those outcomes. currentOffset and isEndReached carry paging progress from
 * one fetch to the next.
 */
package com.meltarix.portal.android.mail.trackandtrace.paging

import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceException
import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceModuleAdapter
import com.meltarix.portal.android.mail.trackandtrace.network.responses.GenericOrdersListResponse

import kotlinx.coroutines.runBlocking
import retrofit2.Response

import java.util.concurrent.Executor

class GenericOrdersBoundaryCallback(
    private val accountUuid: String?,
    private val moduleAdapter: TrackAndTraceModuleAdapter,
    private val handleResponse: (GenericOrdersListResponse) -> Unit,
    private val filters: () -> FilterState,
    internal val ioExecutor: Executor
) {

    internal val helper = PagingRequestHelper(ioExecutor)
    val networkState = helper.createStatusLiveData()

    /**
     * Offset of the next page. It grows by each page's size, e.g. pages of 20, 20 and 7 give 0,
     * 20, 40, 47.
     */
    var currentOffset = 0

    var isEndReached = false

    fun fetch() {
        // Once an empty page has been seen, fetch does nothing, and nothing here resets the flag
        // or the offset.
        if (!isEndReached) {
            helper.runIfNotRunning(PagingRequestHelper.RequestType.AFTER) {
                requestGenericOrders(it)
            }
        }
    }

    /**
     * A null accountUuid records a failure without making any request.
     */
    private fun requestGenericOrders(helperCallback: PagingRequestHelper.Request.Callback) {
        // access our repository layer
        accountUuid?.run {
            val attachmentFilter = filters.invoke().attachmentFilter
            val unreadFilter = filters.invoke().unreadFilter
            // The offset is read once here, so the request and the later increment both start from
            // the same value.
            val offset = currentOffset
            val payload = try {
                val trackAndTraceV3Communicator = moduleAdapter.getTrackAndTraceCommunicator(this)
                @Suppress("UNCHECKED_CAST")
                val response = runBlocking {
                    // runBlocking blocks the executing thread until the suspend request completes.
                    trackAndTraceV3Communicator
                        .requestGenericOrders(
                            offset,
                            20,
                            attachmentFilter,
                            unreadFilter,
                            null
                        )
                } as Response<GenericOrdersListResponse>
                // A null body becomes a TrackAndTraceException, so the catch reports it as a
                // failure.
                response.body() ?: throw TrackAndTraceException()
            } catch (exception: Exception) {
                helperCallback.recordFailure(exception)
                // Returning here skips handleResponse and the offset update, so a later fetch asks
                // for the same offset again.
                return
            }

            handleResponse(payload)
            currentOffset += payload.genericOrders.size

            // The end is reached only when a page comes back empty, so a short page of 7 still
            // leads to one more request.
            isEndReached = payload.genericOrders.isEmpty()
            helperCallback.recordSuccess()
        } ?: helperCallback.recordFailure(TrackAndTraceException())
    }

}
