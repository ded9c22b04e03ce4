/*
 * Scroll view around the message body that decides when to take touch input away from the inner
 * web view. onInterceptTouchEvent does not steal at first; it only records that the base class
 * wanted to intercept. After normal dispatch, dispatchTouchEvent checks whether the inner child
 * consumed the event. If not, it arms stealing for the next intercept. If the child did consume
 * it, the view also runs its own onTouchEvent so both can scroll. Pinch gestures and touches
 * inside the non-interceptable view suppress this, and scroll changes are forwarded to the
 * registered listeners as vertical deltas.
 */
package com.meltarix.portal.mailview.ui;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.meltarix.portal.android.mail.commons.ui.FocusRejecterNestedScrollView;

import java.util.concurrent.CopyOnWriteArraySet;

import timber.log.Timber;

/**
 * The Class {@link MessageScrollView} is used to handle scrolling
 * for the message body webview.
 */
public class MessageScrollView extends FocusRejecterNestedScrollView implements ScaleGestureDetector.OnScaleGestureListener {
    /**
     * Holds ScrollNotifier.ScrollListener objects. Copy-on-write iteration stays valid if
     * listeners are added or removed while onScrollChanged loops.
     */
    public final CopyOnWriteArraySet mScrollListeners = new CopyOnWriteArraySet();
    public final ScaleGestureDetector mScaleDetector;
    public final GestureDetector mGestureDetector;
    /**
     * Inner scrollable child whose touched flag is cleared before each dispatch.
     */
    public Touchable mTouchableChild;
    /**
     * When true, a deferred intercept never becomes a steal, and the view handles the event
     * alongside the child instead.
     */
    public boolean forceViewToHandleTouchEvent = false;


    /**
     * True between onScaleBegin and onScaleEnd; while set, deferred intercepts are ignored.
     */
    public boolean mInScaleGesture;
    /**
     * Records that the base class wanted to intercept; the actual decision is made after dispatch.
     */
    public boolean mWantToIntercept;
    /**
     * Once set, the next onInterceptTouchEvent returns true and takes the rest of the gesture from
     * the child.
     */
    public boolean mInterceptNormally;
    /**
     * Touches inside this view's bounds, which are taken relative to its parent, cancel stealing.
     */
    public View mNonIntercaptableView;

    public MessageScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mScaleDetector = new ScaleGestureDetector(context, this);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A down event starts a new gesture, so the previous gesture's decision must not carry
        // over.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            Timber.d("IN ScrollView.dispatchTouch, clearing flags");
            mWantToIntercept = false;
            mInterceptNormally = false;
        }

        // Cleared before dispatch so wasTouched afterwards reflects only this event.
        if (mTouchableChild != null) {
            mTouchableChild.clearTouched();
        }

        // Both detectors see every event before dispatch, so mInScaleGesture is current when
        // checked below.
        mScaleDetector.onTouchEvent(ev);
        mGestureDetector.onTouchEvent(ev);

        boolean handled = super.dispatchTouchEvent(ev);
        Timber.d("OUT ScrollView.dispatchTouch, handled=" + handled + " ev=" + ev);

        // With nothing deferred, or during a pinch, the normal dispatch result stands.
        if (!mWantToIntercept || mInScaleGesture) {
            return handled;
        }


        // The child did not take the event, so stealing is armed and the deferred wish is cleared
        // so this branch runs once.
        if ((mTouchableChild == null || !mTouchableChild.wasTouched()) && !forceViewToHandleTouchEvent) {
            mInterceptNormally = true;
            mWantToIntercept = false;
        } else {
            Timber.d("IN extra ScrollView.onTouch, ev=%s", ev);
            // The child consumed the event, but this view wanted it too, so it scrolls as well;
            // the returned result still comes from the normal dispatch.
            onTouchEvent(ev);
        }
        return handled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mNonIntercaptableView != null) {
            // Compares the view's frame with event coordinates in this view's own space.
            Rect myRect = new Rect(mNonIntercaptableView.getLeft(), mNonIntercaptableView.getTop(),
                    mNonIntercaptableView.getRight(), mNonIntercaptableView.getBottom());
            if (myRect.contains((int) ev.getX(), (int) ev.getY())) {
                mInterceptNormally = false;
            }
        }

        if (mInterceptNormally) {
            Timber.d("IN ScrollView.onIntercept, NOW stealing. ev=%s", ev);
            return true;
        }

        if (mWantToIntercept) {
            Timber.d("IN ScrollView.onIntercept, already stealing. ev=%s", ev);
            return false;
        }

        // Stores the base decision but still returns false so the child keeps receiving the event;
        // dispatchTouchEvent acts on it afterwards.
        mWantToIntercept = super.onInterceptTouchEvent(ev);
        Timber.d("OUT ScrollView.onIntercept, steal=" + mWantToIntercept + " ev=" + ev);

        return false;
    }

    public void setInnerScrollableView(Touchable touchable) {
        mTouchableChild = touchable;
    }

    public void setNonInterseptableView(View nonIntercaptableView) {
        mNonIntercaptableView = nonIntercaptableView;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        for (Object scrollListener : mScrollListeners) {
            ScrollNotifier.ScrollListener listener = (ScrollNotifier.ScrollListener) scrollListener;
            // Passes the vertical delta, positive when scrolling down; for example, moving from
            // 100 to 160 reports 60.
            listener.onNotifierScroll(t - oldt);
        }
    }


    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // Nothing is scaled here; the detector is used only to track whether a pinch is in
        // progress.
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        Timber.d("Begin scale gesture");
        mInScaleGesture = true;
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        Timber.d("End scale gesture");
        mInScaleGesture = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = false;
        try {
            result = super.onTouchEvent(event);
        } catch (IllegalArgumentException ex) {
            Timber.w(ex, "Prevent IllegalArgumentException onTouch (see https://code.google.com/p/android/issues/detail?id=189811 " +
                    "or https://code.google.com/p/android/issues/detail?id=64553)");
        }
        return result;
    }

    /**
     * This Touchable interface is to check whether the inner scrollable view has been touched.
     */
    public interface Touchable {
        /**
         * Called on every dispatch before the event reaches the child.
         */
        void clearTouched();

        /**
         * Read after dispatch to learn whether the child received the event.
         */
        boolean wasTouched();
    }
}
