/*
 * Holds the icon, arrow and label views of one drop-down row and fills them from a
 * SpinnerItemModel.
 */
package com.meltarix.portal.android.onlinestorage.shares.spinner;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meltarix.portal.android.onlinestorage.module.R;

public final class SpinnerViewHolder extends RecyclerView.ViewHolder {

    public SpinnerItemAdapter.ClickListener clickListener;
    public final ImageView ivIcon;
    public final ImageView ivArrow;
    public final TextView tvText;

    public SpinnerViewHolder(View itemView) {
        super(itemView);
        ivIcon = itemView.findViewById(R.id.iv_dropdown_image);
        ivArrow = itemView.findViewById(R.id.iv_dropdown_arrow);
        tvText = itemView.findViewById(R.id.tv_dropdown_label);
    }

    public void bind(SpinnerItemModel item, boolean needsAnArrow) {
        ivIcon.setImageResource(item.getIconRes());
        tvText.setText(item.getTitle());

        // The bound position decides the arrow. When needsAnArrow is true, the arrow shows at
        // position 0 and also at NO_POSITION (-1), since both pass pos <= 0. Other rows hide it
        // with GONE.
        int pos = getBindingAdapterPosition();
        int arrowVisibility = View.GONE;
        if (needsAnArrow && pos <= 0) {
            arrowVisibility = View.VISIBLE;
        }
        ivArrow.setVisibility(arrowVisibility);
        // Position 0 turns the arrow 180 degrees; every other position, including -1, resets it to
        // 0 so a recycled view keeps no old rotation.
        ivArrow.setRotation(pos == 0? 180f : 0);
    }
}
