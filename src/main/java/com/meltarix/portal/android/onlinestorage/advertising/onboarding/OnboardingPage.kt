/*
 * Shows one onboarding step: it reads its OnboardingPageModel from the fragment arguments, loads
 * the image resource into the ImageView through Glide and sets the text resource on the TextView.
 */
package com.meltarix.portal.android.onlinestorage.advertising.onboarding

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.meltarix.portal.android.onlinestorage.module.R

class OnboardingPage : Fragment() {

    lateinit var model: OnboardingPageModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // OnboardingAdapter sets these arguments, and if the model is missing this line throws
        // instead of showing an empty page.
        model = requireArguments().getParcelable(KEY_MODEL)!!

        val view = inflater.inflate(R.layout.cloud_fragment_onboarding_page, container, false)

        Glide
                .with(view)
                .`as`(Drawable::class.java)
                .load(model.largeImage)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .fitCenter()
                .into(view.findViewById<ImageView>(R.id.image)!!)

        view.findViewById<TextView>(R.id.text)!!.text = resources.getText(model.text)

        return view
    }

    companion object {
        const val KEY_MODEL = "KEY_MODEL"
    }
}
