/*
 * A swipe-to-refresh layout whose colours come from app resources and the theme. It holds back any
 * refresh state set before its first measure, and it decides whether a pull can start from a
 * RecyclerView passed in through setView.
 */
package com.meltarix.portal.android.onlinestorage.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.meltarix.portal.android.onlinestorage.module.R

class ThemedSwipeRefreshLayoutWithEmptyViewFix(context: Context, attrs: AttributeSet) :
    SwipeRefreshLayout(context, attrs) {

    private var view: RecyclerView? = null
    private var mPreMeasureRefreshing = false
    private var mMeasured = false

    init {
        setProgressBackgroundColorSchemeColor(context.getColor(R.color.cloud_swipe_refresh_background))
        val value = TypedValue()
        context.theme.resolveAttribute(R.attr.colorPrimaryVariant, value, true)
        setColorSchemeColors(value.data)
    }

    override fun canChildScrollUp(): Boolean {
        // With no RecyclerView set it reports the child as able to scroll up, so a pull cannot
        // start a refresh; -1 asks whether the list can scroll toward its top.
        return if (view == null) {
            true
        } else {
            view!!.canScrollVertically(-1)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (!mMeasured) {
            mMeasured = true
            // mMeasured is set first so that this assignment reaches super.setRefreshing instead
            // of being stored again.
            isRefreshing = mPreMeasureRefreshing
        }
    }

    // Refreshing requested before the first measure is applied once the layout has been measured
    override fun setRefreshing(refreshing: Boolean) {
        if (mMeasured) {
            super.setRefreshing(refreshing)
        } else {
            mPreMeasureRefreshing = refreshing
        }
    }

    fun setView(view: RecyclerView) {
        this.view = view
    }
}
