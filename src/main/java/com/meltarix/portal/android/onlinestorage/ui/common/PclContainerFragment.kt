/*
 * Hosts a PCLItemView built in code and decides, each time the fragment starts, whether to fill or
 * hide it. Dependencies are read from the application component in onAttach. The orientation is
 * tracked across pause and recreation so the display call can tell whether it changed. The message
 * is fetched on the IO dispatcher. Any failure is reported to CrashInfo and handled like an absent
 * message.
 */
package com.meltarix.portal.android.onlinestorage.ui.common

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.android.pcl.ui.PCLActionExecutorProvider
import com.meltarix.android.pcl.ui.PCLItemView
import com.meltarix.portal.android.lib.util.Optional
import com.meltarix.portal.android.onlinestorage.advertising.pcl.CloudPclProvider
import com.meltarix.portal.android.onlinestorage.advertising.pcl.OnlineStoragePclActionExecutor
import com.meltarix.portal.android.onlinestorage.advertising.pcl.PCLDisplayFilterValidator
import com.meltarix.portal.android.onlinestorage.advertising.pcl.PclDisplayer
import com.meltarix.portal.android.onlinestorage.advertising.pcl.PclLocation
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * Displays the [PCLMessage] available for the [PclLocation] passed in the "pcl_location" argument.
 *
 * The view stays hidden when there is no message to display.
 *
 * @see com.meltarix.portal.android.onlinestorage.advertising.pcl.PclLocation
 */
internal class PclContainerFragment : Fragment(), PCLActionExecutorProvider {
    /**
     * Assigned in onAttach, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var pclProvider: CloudPclProvider
    lateinit var onlineStoragePclActionExecutor: OnlineStoragePclActionExecutor
    lateinit var pclDisplayer: PclDisplayer
    /**
     * Orientation seen at the last pause or at first creation; onStart compares it with the
     * current one.
     */
    var lastKnownOrientation = Configuration.ORIENTATION_UNDEFINED
    lateinit var ioDispatcher: CoroutineContext
    
    
    /**
     * Provides the executor handling the actions of the displayed PCL.
     */
    override fun getPCLActionExecutor() = onlineStoragePclActionExecutor


    /**
     * Runs before onCreate and onStart, so every lateinit dependency is set before the lifecycle
     * code reads it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val liveApplicationComponent = ComponentProvider.getApplicationComponent()
        pclProvider = liveApplicationComponent.cloudPclProvider
        onlineStoragePclActionExecutor = liveApplicationComponent.onlineStoragePclActionExecutor
        pclDisplayer = liveApplicationComponent.pclDisplayer
        ioDispatcher = liveApplicationComponent.dispatcherComponent.ioDispatcher()
    }
    

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the saved value survives. A rotation therefore leaves the pre-rotation
        // orientation here, for example portrait, while the configuration now says landscape.
        lastKnownOrientation = if (savedInstanceState != null) {
            savedInstanceState.getInt("key_last_known_orientation", Configuration.ORIENTATION_UNDEFINED)
        } else {
            resources.configuration.orientation
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is created programmatically with the inflater's context, so it picks up the
        // host's theme; no layout is inflated.
        return PCLItemView(inflater.context)
    }

    
    override fun onPause() {
        super.onPause()
        // Recorded on pause so that a later onStart, in the same instance or after recreation, can
        // detect an orientation change.
        lastKnownOrientation = resources.configuration.orientation
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("key_last_known_orientation", lastKnownOrientation)
    }


    override fun onStart() {
        super.onStart()
        // Each start launches a fresh fetch in the fragment's lifecycleScope, so returning from
        // the background repeats it. A missing argument skips the fetch and leaves the view
        // hidden.
        arguments?.getString("pcl_location")?.let { PclLocation.valueOf(it) }?.let {
            lifecycleScope.launch {
                // Timeouts count as failures, any other cancellation is propagated
                val result = try {
                    // The provider call runs on the IO dispatcher, and the result is handled back
                    // on lifecycleScope's main dispatcher, where view access is allowed.
                    Result.success(withContext(ioDispatcher) {
                        pclProvider.getMessageToDisplay(PCLDisplayFilterValidator(it))
                    })
                } catch (e: TimeoutCancellationException) {
                    Result.failure(e)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    Result.failure(e)
                }
                // A failed fetch becomes a no-argument Optional, so the isPresent check below
                // handles errors the same way as having nothing to show.
                result.getOrElse {
                    CrashInfo.submitHandledCrash("Failed to fetch the pcl to display", it)
                    Optional<PCLMessage>()
                }.let { optionalMessage ->
                    if (optionalMessage.isPresent) {
                        // The fifth argument is true only when the orientation is unchanged since
                        // the last pause or creation; a fresh fragment starts with equal values.
                        pclDisplayer.displayPcl(
                            optionalMessage.value,
                            onlineStoragePclActionExecutor,
                            childFragmentManager,
                            view as PCLItemView,
                            lastKnownOrientation == resources.configuration.orientation,
                            TypedValue().also {
                                // resolveRefs is true, so data holds the final color value rather
                                // than a reference to another attribute.
                                requireActivity().theme.resolveAttribute(R.attr.colorToolbar, it, true)
                            }.data
                        )
                    } else {
                        (view as? PCLItemView)?.apply {
                            isVisible = false
                        }
                    }
                }
            }
        }
    }


    /**
     * The view starts hidden until the fetch in onStart decides whether there is a message to
     * display.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (view as PCLItemView).isVisible = false
    }
}
