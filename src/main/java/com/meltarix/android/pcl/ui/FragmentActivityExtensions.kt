package com.meltarix.android.pcl.ui

import android.content.Context
import android.content.ContextWrapper

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * The activity a view's context stands for, looked up through any context wrappers (themes,
 * localisation) that lie around it.
 */
internal fun Context.getFragmentActivity(): FragmentActivity = when (this) {
    is FragmentActivity -> this
    is ContextWrapper -> baseContext.getFragmentActivity()
    else -> throw IllegalStateException("No FragmentActivity behind $this")
}

/**
 * The activity-scoped view model of type [T], created on first use.
 */
internal inline fun <reified T : ViewModel> FragmentActivity.createViewModel(): T =
    ViewModelProvider(this)[T::class.java]
