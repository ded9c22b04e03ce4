/*
 * Compound view for one bottom sheet menu row: it inflates an icon and a caption into itself,
 * fills them from XML attributes, and offers setters to change caption, icon, rotation, visibility
 * and selection at runtime.
 */
package com.meltarix.portal.android.onlinestorage.fragment.resourcelist.bottomsheet;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.meltarix.portal.android.onlinestorage.module.R;

public class BottomSheetItem extends FrameLayout {
    public final TextView text;
    public final AppCompatImageView icon;
    public final View root;

    public BottomSheetItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomSheetItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflating with this as root attaches the layout as children, so the lookups below find
        // views inside it.
        inflate(context, R.layout.cloud_bottom_sheet_item, this);
        root = findViewById(R.id.root);
        text = findViewById(R.id.text);
        icon = findViewById(R.id.icon);

        // Clickable so the row itself receives touches and shows pressed state.
        this.setClickable(true);

        // When built from code with null attrs, the row keeps the layout's default text and icon.
        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.cloud_bottom_sheet_item, 0, 0);
            try {
                Drawable dr = a.getDrawable(R.styleable.cloud_bottom_sheet_item_cloud_bs_menu_icon);
                text.setText(a.getString(R.styleable.cloud_bottom_sheet_item_cloud_bs_menu_text));
                icon.setImageDrawable(dr);
            } finally {
                // Recycled in finally so the TypedArray is released even if reading an attribute
                // throws.
                a.recycle();
            }
        }
    }

    public void setCaption(String caption) {
        text.setText(caption);
    }

    public void setDrawable(Drawable drawable) {
        icon.setImageDrawable(drawable);
    }

    public void setIconRotation(float angle) {
        icon.setRotation(angle);
    }

    public void setIconVisible(Boolean iconVisible) {
        // INVISIBLE rather than GONE keeps the icon's space, so the caption does not shift
        // sideways.
        icon.setVisibility(iconVisible ? VISIBLE : INVISIBLE);
    }

    @Override
    public void setSelected(boolean selected) {
        // Selection is pushed to the inner views so their state-based drawables and colors follow
        // the row.
        this.root.setSelected(selected);
        this.icon.setSelected(selected);
        this.text.setSelected(selected);
        super.setSelected(selected);
    }
}
