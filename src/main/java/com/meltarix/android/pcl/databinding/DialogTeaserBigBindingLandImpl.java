/*
 * Binds a teaser view model to the landscape form of the big teaser dialog. Setting the model or
 * invalidating everything raises bits in a dirty mask; a rebind then reads the model's texts,
 * color, visibility and image URLs and pushes them into the views, loading images through the
 * binding component's downloader. Click listeners on the close and action buttons route by source
 * id back into the model and do nothing while no model is set.
 */
package com.meltarix.android.pcl.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.view.View;

import com.mail.mobile.android.mail.R;
import com.meltarix.android.pcl.ui.PCLBigTeaserImageDownloader;
import com.meltarix.android.pcl.ui.PCLTeaserViewModel;

public class DialogTeaserBigBindingLandImpl extends DialogTeaserBigBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the guideline is found by id; it fills slot 8 of the nine-slot bindings array,
        // while slots 0 to 7 hold the bound views whose tags the constructor clears.
        sViewsWithIds.put(R.id.guideline, 8);
    }
    // views
    private final android.support.constraint.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback5;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogTeaserBigBindingLandImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogTeaserBigBindingLandImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class's second guideline is passed as null because this variant maps only one
        // guideline.
        super(bindingComponent, root, 0
            , (android.support.constraint.Guideline) bindings[8]
            , (android.support.constraint.Guideline) null
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Checks up front that a binding component was given, since every rebind calls its
        // PCLBigTeaserImageDownloader.
        ensureBindingComponentIsNotNull(PCLBigTeaserImageDownloader.class);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.teaserCircleview.setTag(null);
        this.teaserClose.setTag(null);
        this.teaserIcon.setTag(null);
        this.teaserImageview.setTag(null);
        this.teaserSettingsButton.setTag(null);
        this.teaserText.setTag(null);
        this.teaserTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 2);
        mCallback5 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 instead of OR-ing still triggers every step, because each step in
                // executeBindings tests a mask that includes 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the "data" variable
        if (1 == variableId) {
            setData((PCLTeaserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(PCLTeaserViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            // Setting the model raises only bit 0x1, so the circle and click listeners are not set
            // again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is read and cleared under the lock so changes made while binding raise new
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PCLTeaserViewModel data = mData;
        java.lang.String dataImageUrl = null;
        java.lang.String dataHeadlineText = null;
        java.lang.String dataText = null;
        java.lang.String dataIconUrl = null;
        int dataSettingsButtonColor = 0;
        java.lang.String dataActionText = null;
        int dataActionButtonVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no model every value keeps its default: null texts, color 0 which is fully
                // transparent, and visibility 0 which is View.VISIBLE.
                if (data != null) {
                    // read data.imageUrl
                    dataImageUrl = data.getImageUrl();
                    // read data.headlineText
                    dataHeadlineText = data.getHeadlineText();
                    // read data.text
                    dataText = data.getText();
                    // read data.iconUrl
                    dataIconUrl = data.getIconUrl();
                    // read data.settingsButtonColor
                    dataSettingsButtonColor = data.getSettingsButtonColor();
                    // read data.actionText
                    dataActionText = data.getActionText();
                    // read data.actionButtonVisibility
                    dataActionButtonVisibility = data.getActionButtonVisibility();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The circle and listeners use no model value, so they are set only on a full rebind.
            mBindingComponent.getPCLBigTeaserImageDownloader().drawCircle(this.teaserCircleview, this.teaserCircleview.getResources().getDimension(com.meltarix.android.pcl.R.dimen.teaser_big_circle_radius));
            this.teaserClose.setOnClickListener(mCallback5);
            this.teaserSettingsButton.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Either bit reloads both images and every text, even if only one model value changed.
            mBindingComponent.getPCLBigTeaserImageDownloader().loadIcon(this.teaserIcon, dataIconUrl);
            mBindingComponent.getPCLBigTeaserImageDownloader().loadImage(this.teaserImageview, dataImageUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.teaserSettingsButton, dataActionText);
            this.teaserSettingsButton.setTextColor(dataSettingsButtonColor);
            this.teaserSettingsButton.setVisibility(dataActionButtonVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.teaserText, dataText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.teaserTitle, dataHeadlineText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
            // data != null
            boolean dataJavaLangObjectNull = false;
            PCLTeaserViewModel data = mData;



        switch(sourceId) {
            case 2: {
                // data != null
                dataJavaLangObjectNull = (data) != (null);
                // A click that arrives before a model is set is ignored.
                if (dataJavaLangObjectNull) {




                    data.onActionButtonClicked(callbackArg_0);
                }
                break;
            }
            case 1: {
                // data != null
                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {




                    data.onCloseButtonClicked(callbackArg_0);
                }
                break;
            }
        }
    }
}
