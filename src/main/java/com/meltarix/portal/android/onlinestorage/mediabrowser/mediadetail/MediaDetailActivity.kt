/*
 * Hosts the media detail screen by reading a Resource from the launching intent. On first creation
 * it places a MediaDetailFragment that carries that resource as an argument into the container.
 * The window is laid out edge to edge, with an opaque white gradient protecting the top of the
 * container.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail

import android.os.Bundle

import androidx.activity.enableEdgeToEdge
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.insets.GradientProtection
import androidx.core.view.insets.ProtectionLayout

import com.meltarix.portal.android.onlinestorage.activity.BaseActivity
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.utils.extension.brandedStatusBar
import com.meltarix.portal.android.onlinestorage.module.cloudcore.utils.extension.enableCompat
import com.meltarix.portal.android.onlinestorage.module.cloudcore.utils.extension.installCompatInsetsDispatch

/**
 * The same key names both the intent extra and the fragment argument, so launchers and the
 * fragment must use it.
 */
private const val RESOURCE = "resource"
private const val TAG_FRAGMENT_MEDIA_DETAIL = "MediaDetailFragment"

open class MediaDetailActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        accountManager = ComponentProvider.getApplicationComponent().onlineStorageAccountManager
        enableEdgeToEdge(
            brandedStatusBar()
        )
        window.enableCompat()
        setContentView(R.layout.cloud_activity_imagedetail)
        installCompatInsetsDispatch(R.id.fragment_container)

        val resource = intent.getParcelableExtra<Resource>(RESOURCE)
        // After recreation the fragment manager restores the existing fragment, and replacing it
        // here would throw that state away.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().apply {
                val bundle = Bundle().apply {
                    // The !! throws when the intent has no resource, so launching without one
                    // crashes on first creation.
                    putParcelable(RESOURCE, resource!!)
                }

                replace(
                    R.id.fragment_container,
                    MediaDetailFragment().apply {
                        arguments = bundle
                    },
                    TAG_FRAGMENT_MEDIA_DETAIL
                )

                commit()
            }
        }

        // The gradient is applied only if the layout's container is a ProtectionLayout with this
        // id; otherwise apply is skipped.
        val fragmentContainer = findViewById<ProtectionLayout>(R.id.fragment_container)
        fragmentContainer?.apply {
            setProtections(listOf(GradientProtection(WindowInsetsCompat.Side.TOP, getColor(android.R.color.white)).apply { setAlpha(1f) }))
        }
    }
}
