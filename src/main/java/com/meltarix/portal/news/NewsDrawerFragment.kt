/*
 * Shows the news navigation drawer as a Compose view inside a fragment. Injection in onCreate
 * supplies the factory before onCreateView first reads the view model. A tapped category goes to
 * the current main fragment, if it is a NewsFragment, and then the host closes the drawer.
 */
package com.meltarix.portal.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.meltarix.portal.android.lib.moduleintegrator.host.HostActivityApi
import com.meltarix.portal.android.lib.moduleintegrator.module.NavigationDrawerFragmentApi
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.navigationDrawer.compose.ExtendedNavDrawerTheme
import com.meltarix.portal.news.navdrawer.NewsDrawerViewModel
import com.meltarix.portal.news.navdrawer.NewsDrawerViewModelFactory
import com.meltarix.portal.news.navdrawer.NewsNavigationDrawer
import javax.inject.Inject

class NewsDrawerFragment : Fragment(), NavigationDrawerFragmentApi {

    @Inject
    lateinit var viewModelFactory: NewsDrawerViewModelFactory

    /**
     * The view model is created lazily through the injected factory. Reading it before inject runs
     * would fail on the uninitialized lateinit field.
     */
    private val viewModel: NewsDrawerViewModel by viewModels(
        factoryProducer = { viewModelFactory },
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                ExtendedNavDrawerTheme {
                    // Collection is lifecycle-aware, so the drawer recomposes with each new
                    // selected-account state only while the view's lifecycle is at least started.
                    val drawerState by viewModel.selectedAccount.collectAsStateWithLifecycle()
                    val newsCategories = viewModel.newsCategories
                    // The callback is remembered per fragment instance, so recompositions reuse
                    // it. The activity must implement HostActivityApi or the cast throws. A main
                    // fragment that is not a NewsFragment ignores the category, but the drawer
                    // still closes.
                    val onDrawerClick: (String) -> Unit = remember(this@NewsDrawerFragment) {
                        {
                            val activity = requireActivity()
                            val hostActivity = activity as HostActivityApi
                            val mainFragment = hostActivity.getCurrentMainFragment()
                            (mainFragment as? NewsFragment)?.newsDrawerClickedForCategory(it)
                            hostActivity.closeDrawer()
                        }
                    }
                    NewsNavigationDrawer(
                        newsCategories = newsCategories,
                        representation = drawerState,
                        onCategorySelected = onDrawerClick,
                    )
                }
            }
        }
    }

    companion object {
        const val TAG = "NewsDrawerFragment"

        fun newInstance(): NewsDrawerFragment = NewsDrawerFragment()
    }
}
