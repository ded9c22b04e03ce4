/*
 * A navigation drawer row that inflates its own layout into itself and keeps a label, a main icon,
 * an auxiliary icon and the inner root layout. When the view comes from XML, the constructor reads
 * its styled attributes to set the label, icons, auxiliary icon visibility and initial selection.
 * The overridden setSelected passes selection to the icon, text and root layout so their
 * state-based visuals follow the row.
 */
package com.meltarix.portal.android.onlinestorage.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meltarix.portal.android.onlinestorage.module.R;

public class DrawerMenuItem extends FrameLayout {

    public final TextView text;
    public final ImageView icon;
    public final ImageView auxIcon;
    public final ConstraintLayout rootLayout;

    public DrawerMenuItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        // A defStyleAttr of 0 means no theme attribute supplies default styling.
        this(context, attrs, 0);
    }

    public DrawerMenuItem(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflating with this as root attaches the layout to this view, which must happen before
        // the findViewById calls or they return null.
        inflate(context, R.layout.cloud_drawer_menu_item, this);
        text = findViewById(R.id.drawer_menu_text);
        icon = findViewById(R.id.drawer_menu_icon);
        auxIcon = findViewById(R.id.drawer_menu_aux_icon);
        rootLayout = findViewById(R.id.drawer_menu_item);

        // attrs is null when the view is built in code, and then the layout defaults stay and no
        // initial selection is set.
        if (attrs != null) {
            TypedArray a =
                    context.getTheme().obtainStyledAttributes(attrs, R.styleable.cloud_drawer_menu_item, 0, 0);
            try {
                // -1 is the "not set" sentinel, so the layout's own icon is replaced only when the
                // attribute names a resource.
                int iconRes = a.getResourceId(
                        R.styleable.cloud_drawer_menu_item_cloud_drawer_menu_icon_v2, -1);
                a.getResourceId(
                        R.styleable.cloud_drawer_menu_item_cloud_drawer_menu_icon_color_unselected, -1);
                Drawable iconDrawable = iconRes != -1 ? AppCompatResources.getDrawable(getContext(), iconRes) : null;
                String label = a.getString(R.styleable.cloud_drawer_menu_item_cloud_drawer_menu_label);
                boolean selected = a.getBoolean(R.styleable.cloud_drawer_menu_item_cloud_drawer_menu_selected, false);
                // Defaults to GONE, and the value goes straight to setVisibility, so it must be
                // one of View's visibility constants.
                int auxIconVisibility = a.getInt(R.styleable.cloud_drawer_menu_item_cloud_drawer_menu_aux_icon_visibility, GONE);
                int auxIconRes = a.getResourceId(
                        R.styleable.cloud_drawer_menu_item_cloud_drawer_menu_aux_icon, -1);

                if (auxIconRes != -1) {
                    this.auxIcon.setImageDrawable(AppCompatResources.getDrawable(getContext(), auxIconRes));
                }
                text.setText(label);
                if (iconDrawable != null) {
                    icon.setImageDrawable(iconDrawable);
                }
                auxIcon.setVisibility(auxIconVisibility);
                // Calls the overridden setSelected so the child views take on the initial state
                // too.
                setSelected(selected);
            } finally {
                // Recycling in finally returns the TypedArray even when reading an attribute
                // throws.
                a.recycle();
            }
        }
    }

    @Override
    public void setSelected(boolean selected) {
        // Selection is set on the three child views directly, then on this view through super.
        icon.setSelected(selected);
        text.setSelected(selected);
        rootLayout.setSelected(selected);
        super.setSelected(selected);
    }

    /**
     * Changes only the label, leaving the icons and selection as they are.
     */
    public void setText(@Nullable String text) {
        this.text.setText(text);
    }
}
