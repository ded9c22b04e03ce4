/*
 * A MaterialTextView that reads four optional compound drawables from custom XML attributes
 * through AppCompatResources, and applies them with setCompoundDrawablesWithIntrinsicBounds. When
 * the top-gravity flag is set, the left drawable is wrapped in TopAlignedDrawable. That wrapper
 * moves the icon from its centred position up toward the first line, and widens narrow icons by
 * raising the compound padding. setTextWithFirstWordBold renders the text before the first space
 * in a medium font and the rest in a light font, or falls back to plain text.
 */
package com.meltarix.portal.trackandtrace.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.textview.MaterialTextView;
import com.meltarix.portal.mail.R;

public class IconAppCompatTextView
        extends MaterialTextView {
    public Drawable drawableLeft;
    public Drawable drawableTop;
    public Drawable drawableRight;
    public Drawable drawableBottom;
    /**
     * Read from XML once in initialize; changing it later has no effect on drawables already
     * applied.
     */
    public boolean iconGravityTop = false;

    public IconAppCompatTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.initialize(context, attributeSet);
    }

    public IconAppCompatTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.initialize(context, attributeSet);
    }

    public final void initialize(Context context, AttributeSet attributeSet) {
        // Without an attribute set, no compound drawables are applied at all.
        this.setGravity(Gravity.CENTER_VERTICAL);
        if (attributeSet != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.IconAppCompatTextView, 0, 0);
            // Missing attributes yield -1, and the > 0 checks below then treat that as no
            // drawable.
            int leftResourceId = typedArray.getResourceId(R.styleable.IconAppCompatTextView_drawableLeftCompat, -1);
            int topResourceId = typedArray.getResourceId(R.styleable.IconAppCompatTextView_drawableTopCompat, -1);
            int rightResourceId = typedArray.getResourceId(R.styleable.IconAppCompatTextView_drawableRightCompat, -1);
            int bottomResourceId = typedArray.getResourceId(R.styleable.IconAppCompatTextView_drawableBottomCompat, -1);
            this.iconGravityTop = typedArray.getBoolean(R.styleable.IconAppCompatTextView_drawableLeftGravityTop,false);
            typedArray.recycle();
            this.drawableLeft = leftResourceId > 0 ? AppCompatResources.getDrawable(context, leftResourceId) : null;
            this.drawableTop = topResourceId > 0 ? AppCompatResources.getDrawable(context, topResourceId) : null;
            this.drawableRight = rightResourceId > 0 ? AppCompatResources.getDrawable(context, rightResourceId) : null;
            this.drawableBottom = bottomResourceId > 0 ? AppCompatResources.getDrawable(context, bottomResourceId) : null;
            // Only the left drawable is ever wrapped; top, right and bottom are applied as loaded.
            if (this.iconGravityTop) {
                Drawable drawable = null;
                if (this.drawableLeft != null) {
                    drawable = new TopAlignedDrawable(this.drawableLeft);
                    // The inner drawable needs its own bounds, because the wrapper's draw
                    // delegates to it and it paints within those bounds.
                    this.drawableLeft.setBounds(0, 0, this.drawableLeft.getIntrinsicWidth(), this.drawableLeft.getIntrinsicHeight());
                    drawable.setBounds(0, 0, this.drawableLeft.getIntrinsicWidth(), this.drawableLeft.getIntrinsicHeight());
                }
                // If no left drawable was given, the slot stays null, so top gravity has no effect
                // on its own.
                this.drawableLeft = drawable;
            }
            // This call sizes each drawable from getIntrinsicWidth/Height, which the wrapper
            // forwards to the inner drawable.
            this.setCompoundDrawablesWithIntrinsicBounds(this.drawableLeft, this.drawableTop, this.drawableRight, this.drawableBottom);
        }
    }

    public void setTextWithFirstWordBold(String string) {
        if (string == null || string.length() == 0) {
            super.setText(string);
            return;
        }
        // A leading space (index 0) or no space at all (-1) shows the text without spans.
        int spaceIndex = string.indexOf(32);
        if (spaceIndex <= 0) {
            super.setText(string);
            return;
        }
        CustomTypefaceSpan customTypefaceSpan = new CustomTypefaceSpan(ResourcesCompat.getFont(this.getContext(),R.font.roboto_medium));
        CustomTypefaceSpan customTypefaceSpan2 = new CustomTypefaceSpan(ResourcesCompat.getFont(this.getContext(),R.font.roboto_light));
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(string);
        // For "Parcel delivered", the medium font covers "Parcel" (0 to 6) and the light font
        // covers " delivered" (6 to 16), including the space.
        spannableStringBuilder.setSpan(customTypefaceSpan, 0, spaceIndex, 18);
        spannableStringBuilder.setSpan(customTypefaceSpan2, spaceIndex, string.length(), 18);
        super.setText(spannableStringBuilder);
    }

    /**
     * Wraps a drawable so that it is drawn near the top of the text instead of vertically centered.
     */
    public final class TopAlignedDrawable
            extends Drawable {
        public final Drawable drawable;
        /**
         * Captured when the wrapper is created inside initialize, so later padding changes are not
         * reflected.
         */
        public final int viewVerticalPadding;
        public final float paddingCorrection;
        public final float minDrawableWidth;
        public final int originalDrawablePadding;

        public TopAlignedDrawable(Drawable drawable) {
            int paddingTop = IconAppCompatTextView.this.getPaddingTop();
            int paddingBottom = IconAppCompatTextView.this.getPaddingBottom();
            this.viewVerticalPadding = paddingTop + paddingBottom;
            this.drawable = drawable;
            // 4sp, so it scales with the user's font size; at density 2 and font scale 1 this is
            // 8px.
            this.paddingCorrection = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 4.0f,
                    IconAppCompatTextView.this.getResources().getDisplayMetrics());
            // 20dp, so 40px at density 2; narrower icons get horizontal centering space.
            this.minDrawableWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f,
                    IconAppCompatTextView.this.getResources().getDisplayMetrics());
            this.originalDrawablePadding = IconAppCompatTextView.this.getCompoundDrawablePadding();
        }

        /**
         * The TextView draws a left drawable vertically centred, so translating upward moves the
         * icon toward the top. Example: canvas height 100, padding 16, icon 24 gives (100-16-24)/2
         * = 30 in integer division. Minus a correction of 8 that leaves 22, and the icon is drawn
         * 22px higher. An icon 24px wide against a 40px minimum gets a horizontal offset of 8 and
         * a padding of 16 plus the original.
         */
        public final void draw(Canvas canvas) {
            float verticalOffset;
            float horizontalOffset = 0.0f;
            if (canvas.getHeight() > this.drawable.getIntrinsicHeight()) {
                verticalOffset = (canvas.getHeight() - this.viewVerticalPadding - this.drawable.getIntrinsicHeight()) / 2;
                if (verticalOffset > this.paddingCorrection) {
                    verticalOffset -= this.paddingCorrection;
                } else {
                    // Small gaps are not shifted at all, rather than shifted by a negative amount.
                    verticalOffset = 0;
                }
            } else {
                verticalOffset = 0;
            }
            if (this.drawable.getIntrinsicWidth() < minDrawableWidth) {
                horizontalOffset = (this.minDrawableWidth - this.drawable.getIntrinsicWidth())/ 2;
                int newPadding = (int)horizontalOffset * 2 + originalDrawablePadding;
                // This updates the view's compound padding from inside draw, and it runs on every
                // draw while the icon is narrower than the minimum.
                IconAppCompatTextView.this.setCompoundDrawablePadding(newPadding);
            }
            if (verticalOffset > 0.0f || horizontalOffset > 0.0f) {
                // save/restore keeps the translation from affecting anything drawn on this canvas
                // afterwards.
                canvas.save();
                canvas.translate(horizontalOffset, -verticalOffset);
                this.drawable.draw(canvas);
                canvas.restore();
            } else {
                this.drawable.draw(canvas);
            }
        }

        public final void setAlpha(int alpha) {
        }

        public final void setColorFilter(ColorFilter colorFilter) {
        }

        /**
         * Alpha and color filter calls are ignored.
         */
        public final int getOpacity() {
            // Opaque is reported whatever the inner drawable's actual transparency.
            return PixelFormat.OPAQUE;
        }

        public final int getIntrinsicWidth() {
            return this.drawable.getIntrinsicWidth();
        }

        public final int getIntrinsicHeight() {
            return this.drawable.getIntrinsicHeight();
        }
    }
}
