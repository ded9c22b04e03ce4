/*
 * Binds a teaser view model to the small teaser card. It holds the inflated views, tracks in a
 * dirty mask which parts need rebinding, and on each rebind copies the model's headline, action
 * text, color and visibility into the views and hands both image URLs to the small-teaser
 * downloader. Clicks on the action and close buttons are forwarded to the model by listener source
 * id and are dropped while no model is set.
 */
package com.meltarix.android.pcl.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.view.View;

import com.mail.mobile.android.mail.R;
import com.meltarix.android.pcl.ui.PCLSmallTeaserImageDownloader;
import com.meltarix.android.pcl.ui.PCLTeaserViewModel;

public class FragmentTeaserSmallBinding extends android.databinding.ViewDataBinding  implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.teaser_small_root_layout, 5);
        // These two are the only views located by id; with the five views in slots 0 to 4 they
        // fill the seven-slot bindings array.
        sViewsWithIds.put(R.id.teaser_linear_layout, 6);
    }
    // views
    public final android.widget.Button teaserButton;
    public final android.widget.ImageButton teaserCloseImageButton;
    public final android.widget.ImageView teaserImageView;
    public final android.widget.LinearLayout teaserLinearLayout;
    public final android.support.constraint.ConstraintLayout teaserSmallRootLayout;
    public final android.widget.TextView teaserTextView;
    private final android.support.v7.widget.CardView mboundView0;
    // variables
    private PCLTeaserViewModel mData;
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback1;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentTeaserSmallBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // Requires a binding component up front, since each rebind asks it for the
        // PCLSmallTeaserImageDownloader.
        ensureBindingComponentIsNotNull(PCLSmallTeaserImageDownloader.class);
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.teaserButton = (android.widget.Button) bindings[3];
        this.teaserButton.setTag(null);
        this.teaserCloseImageButton = (android.widget.ImageButton) bindings[2];
        this.teaserCloseImageButton.setTag(null);
        this.teaserImageView = (android.widget.ImageView) bindings[4];
        this.teaserImageView.setTag(null);
        // The linear and root layouts are only referenced; unlike the bound views their tags are
        // left as they are.
        this.teaserLinearLayout = (android.widget.LinearLayout) bindings[6];
        this.teaserSmallRootLayout = (android.support.constraint.ConstraintLayout) bindings[5];
        this.teaserTextView = (android.widget.TextView) bindings[1];
        this.teaserTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 is enough for a full rebind, since every step in executeBindings
                // tests a mask containing 0x2.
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
            // Raises only bit 0x1, so listeners are not attached again when the model changes.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the mask under the lock lets a setData during binding raise a
            // fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PCLTeaserViewModel data = mData;
        java.lang.String dataImageUrl = null;
        java.lang.String dataHeadlineText = null;
        java.lang.String dataIconUrl = null;
        int dataSettingsButtonColor = 0;
        java.lang.String dataActionText = null;
        int dataActionButtonVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves null texts, color 0 (transparent) and visibility 0
                // (View.VISIBLE).
                if (data != null) {
                    // read data.imageUrl
                    dataImageUrl = data.getImageUrl();
                    // read data.headlineText
                    dataHeadlineText = data.getHeadlineText();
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

            // Listeners do not depend on the model and are attached only on a full rebind.
            this.teaserButton.setOnClickListener(mCallback2);
            this.teaserCloseImageButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.teaserButton, dataActionText);
            this.teaserButton.setTextColor(dataSettingsButtonColor);
            this.teaserButton.setVisibility(dataActionButtonVisibility);
            // Both URLs go to one loadImages call, so a changed model reloads them together.
            mBindingComponent.getPCLSmallTeaserImageDownloader().loadImages(this.teaserImageView, dataImageUrl, dataIconUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.teaserTextView, dataHeadlineText);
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
                // Clicks before a model is set do nothing.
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
