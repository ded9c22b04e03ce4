/*
 * Runs the legacy account cleanup use case once, as soon as the view model is created, and exposes
 * the outcome as a state flow that starts at Loading and then becomes Succeeded or Failed. Any
 * failure, including a timeout, is reported to the crash manager before the state changes, while
 * other cancellations are rethrown so the coroutine ends.
 */
package com.meltarix.portal.account.eueoauth2migration

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.account.EueLegacyAccountCleanupUseCase
import com.meltarix.portal.trackingcrashes.CrashManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

class EueOauth2MigrationViewModel(
    private val eueLegacyAccountCleanupUseCase: EueLegacyAccountCleanupUseCase,
    private val crashManager: CrashManager,
    dispatcher: CoroutineDispatcher,
) : ViewModel() {

    private val _state = MutableStateFlow<State>(State.Loading)
    val state: StateFlow<State> = _state.asStateFlow()

    init {
        // Starting in init means the work begins immediately; viewModelScope cancels it when the
        // view model is cleared.
        viewModelScope.launch(dispatcher) {
            val result = try {
                eueLegacyAccountCleanupUseCase()
            } catch (e: CancellationException) {
                // A timeout becomes a failed result, not a cancellation of this coroutine.
                if (e !is TimeoutCancellationException) throw e else Result.failure(e)
            } catch (e: Throwable) {
                Result.failure(e)
            }
            result.onSuccess {
                _state.value = State.Succeeded
            }.onFailure {
                // Real cancellations propagate; timeouts are reported as failures
                if (it is CancellationException && it !is TimeoutCancellationException) throw it
                crashManager.submitHandledCrash(it, "Legacy EUE account migration failed", 1.0f)
                _state.value = State.Failed(it)
            }
        }
    }

    sealed class State {
        object Loading : State()
        object Succeeded : State()
        data class Failed(val exception: Throwable) : State()
    }
}
