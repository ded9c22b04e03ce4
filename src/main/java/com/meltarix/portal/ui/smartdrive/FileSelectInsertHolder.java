/*
 * Shows one SmartDrive resource as a row with a name and an icon, and reports clicks by adapter
 * position. update maps the cursor row to a ResponseResourceInfo and greys out and disables rows
 * that cannot be chosen. It loads a thumbnail with Picasso for files, or shows a folder icon for
 * containers. Whether a row can be chosen depends on a writable location, on the resource type and
 * on the allowSelectFiles flag given at construction.
 */
package com.meltarix.portal.ui.smartdrive;

import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mail.mobile.android.mail.R;
import com.squareup.picasso.Picasso;
import com.meltarix.portal.android.lib.smartdrive.business.Contract;
import com.meltarix.portal.android.lib.smartdrive.business.ResourceType;
import com.meltarix.portal.android.lib.smartdrive.business.ResponseResourceInfo;
import com.meltarix.portal.android.lib.smartdrive.utils.ContainerHelper;
import com.meltarix.portal.android.lib.smartdrive.utils.ThumbnailUtils;
import com.meltarix.portal.injection.ComponentProvider;

import org.chalup.microorm.MicroOrm;

/**
 * Holder for one item in the resource list of the SmartDrive dialog
 */
public class FileSelectInsertHolder extends RecyclerView.ViewHolder {

	@BindView(R.id.file_entry_name)
	protected TextView name;

	@BindView(R.id.file_entry_icon)
	protected ImageView icon;

	/**
	 * Each holder has its own mapper for turning cursor rows into ResponseResourceInfo objects.
	 */
	private final MicroOrm microOrm = new MicroOrm();
	private final boolean allowSelectFiles;

	/**
	 * Interface to listen for click events on recycler view items.
	 */
	public interface OnItemClickListener {
		/**
		 * Called when a row is clicked.
		 *
		 * @param position
		 *            Position of the clicked row.
		 */
		void onItemClicked(int position);
	}

	/**
	 * Instantiates a new holder.
	 *
	 * @param itemView       The view.
	 * @param clickListener  The click listener.
	 * @param allowSelectFiles if true, files can be selected, too.
	 */
	public FileSelectInsertHolder(View itemView, final OnItemClickListener clickListener, boolean allowSelectFiles) {
		super(itemView);
		this.allowSelectFiles = allowSelectFiles;
		itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// getAdapterPosition can return RecyclerView.NO_POSITION (-1) while the adapter is
				// changing, so listeners must ignore negative values.
				clickListener.onItemClicked(getAdapterPosition());
			}
		});

		ButterKnife.bind(this, itemView);
	}

	/**
	 * Binds the data for a resource to a view.
	 *
	 * @param cursor  The resources details.
	 */
	public void update(Cursor cursor) {
		ResponseResourceInfo resourceInfo = microOrm.fromCursor(cursor, ResponseResourceInfo.class);

		// The thumbnail URI column is read directly and requested at 100 by 100, with the content
		// ETag passed along.
		String thumbnailUrl = ThumbnailUtils.buildThumbnailUrl(cursor.getString(cursor.getColumnIndex("thumbnailURI")), 100, 100, resourceInfo.contentETag);
		name.setText(resourceInfo.name);

		if (isEnabled(resourceInfo)) {
			name.setTextColor(Color.BLACK);
			itemView.setEnabled(true);
		} else {
			name.setTextColor(Color.LTGRAY);
			// A disabled item view does not pass taps on to the click listener set in the
			// constructor, so rows that fail isEnabled cannot be selected.
			itemView.setEnabled(false);
		}

		Picasso picasso = Picasso.with(ComponentProvider.getApplicationComponent().getApplicationContext());

		Drawable fileIconDrawable = AppCompatResources.getDrawable(itemView.getContext(), R.drawable.ic_file_dialog);

		// Holders are recycled, so any pending load for the previous row is cancelled before this
		// row sets its icon; otherwise a late image could land on the wrong row.
		picasso.cancelRequest(icon);
		if (!resourceInfo.isContainer()) {
			if (!TextUtils.isEmpty(thumbnailUrl)) {
				// The file icon serves as both placeholder and error image, so a failed download
				// leaves the generic icon in place.
				picasso.load(thumbnailUrl)
						.placeholder(fileIconDrawable)
						.error(fileIconDrawable)
						.resizeDimen(R.dimen.file_thumb_size, R.dimen.file_thumb_size)
						.centerCrop()
						.into(icon);
			} else {
				icon.setImageDrawable(fileIconDrawable);
			}
		} else {
			fileIconDrawable = AppCompatResources.getDrawable(itemView.getContext(), R.drawable.ic_folder_dialog);

			icon.setImageDrawable(fileIconDrawable);
		}
	}

    private boolean isEnabled(ResponseResourceInfo resourceInfo) {
		boolean isFile = ResourceType.FILE.getValue().equals(resourceInfo.resourceType);
		boolean isWritableLocation = Contract.SystemFolder.isResourceWritable(resourceInfo.resourceKey);
		boolean isContainer =
			ContainerHelper.isBrowsable(ResourceType.getEnum(resourceInfo.resourceType),
					resourceInfo.resourceKey);
		// A row is enabled only in a writable location, and then only when files may be selected
		// or when it is a browsable container that is not a file. For example, with
		// allowSelectFiles false, a file in a writable folder is disabled, a browsable folder
		// there is enabled, and nothing outside a writable location is enabled.
		return isWritableLocation && (allowSelectFiles || (isContainer && !isFile));
    }
}
