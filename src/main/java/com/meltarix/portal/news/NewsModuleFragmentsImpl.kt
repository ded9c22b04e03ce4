package com.meltarix.portal.news

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.meltarix.portal.android.lib.moduleintegrator.module.Fragments
import com.meltarix.portal.android.lib.moduleintegrator.module.ModuleFragmentApi

/**
 * The news module's screens: the news list as its main fragment and the news categories as its
 * navigation drawer.
 */
class NewsModuleFragmentsImpl : Fragments {
    override fun getMainFragment(extras: Bundle?): ModuleFragmentApi =
        NewsFragment.newInstance().apply { arguments = extras }

    override fun getNavigationDrawerFragment(extras: Bundle?): Fragment =
        NewsDrawerFragment.newInstance().apply { arguments = extras }

    override fun getNavigationDrawerFragmentTag(): String = NewsDrawerFragment.TAG
}
