/*
 * A RelativeLayout that, on each measure pass, keeps in fullDisplayHeight the largest height it
 * has been offered so far, then measures as usual.
 */
package com.meltarix.portal.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public final class KeyboardRelativeLayout extends RelativeLayout
{

    /**
     * Zero means no measure pass has run yet; after the first pass the value can only grow.
     */
    public int fullDisplayHeight = 0;

    public interface KeyboardChangeListener{
    }

    public KeyboardRelativeLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyboardRelativeLayout(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        final int height = View.MeasureSpec.getSize(heightMeasureSpec);
        final int referenceHeight = this.getHeight();

        // Keeps the running maximum: offered 1920 then 1100, the field stays 1920; a later 2000
        // raises it.
        if (fullDisplayHeight == 0 || fullDisplayHeight < height) {
            fullDisplayHeight = height;
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setKeyboardStateChangedListener(final KeyboardChangeListener keyboardStateChangedListener) {
    }
}
