/*
 * Shows a message as a popup below an anchor view, with a pointer image (the peak) shifted so it
 * sits under the anchor. The constructor builds an action delegate from the account's message
 * store and the activity's action executor, and registers the popup as the view model's close
 * callback. Showing goes through a runnable bound to one anchor that positions the peak, shows the
 * popup and marks the message as shown; setAlpha hides the popup at zero and can show it again
 * through that runnable.
 */
package com.meltarix.android.hintpopup;

import android.app.Activity;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.meltarix.android.pcl.BR;
import com.meltarix.android.pcl.R;
import com.meltarix.android.pcl.databinding.PopupHintBinding;
import com.meltarix.android.pcl.model.PCLMessage;
import com.meltarix.android.pcl.persistance.PCLProvider;
import com.meltarix.android.pcl.persistance.PclDatabaseProvider;
import com.meltarix.android.pcl.ui.PCLActionCallback;
import com.meltarix.android.pcl.ui.PCLActionDelegate;
import com.meltarix.android.pcl.ui.PCLActionExecutor;
import com.meltarix.android.pcl.ui.PCLActionExecutorProvider;
import com.meltarix.android.pcl.ui.UriBuilderWrapper;

public class HintPopupWindow extends PopupWindow implements PCLActionCallback {
    private PopupHintBinding binding;
    private final Display display;
    private final PCLMessage pclMessage;
    private final PCLActionDelegate actionDelegate;
    private final HintPopUpWindowViewModel hintPopUpWindowData;
    private ShowDropdownRunnable showDropdownRunnable;

    public HintPopupWindow(Activity activity, String accountId, PCLMessage pclMessage) {
        super(activity);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        this.pclMessage = pclMessage;
        this.display = activity.getWindowManager().getDefaultDisplay();

        setBackgroundDrawable(null);

        PCLProvider pclProvider = new PCLProvider(PclDatabaseProvider.getInstance().getPclDatabase(activity, accountId));
        PCLActionExecutor actionExecutor = extractActionExecutorInterface(activity);
        this.actionDelegate = new PCLActionDelegate(pclProvider, actionExecutor, new UriBuilderWrapper());
        this.hintPopUpWindowData = new HintPopUpWindowViewModel(actionDelegate, pclMessage);
        // Registering this popup as the callback makes each button click dismiss the popup before
        // the delegated action runs.
        hintPopUpWindowData.setPclAction(this);

        LayoutInflater inflater = LayoutInflater.from(activity);
        binding = PopupHintBinding.inflate(inflater, null, false);
        // A root inflated without a parent has no layout params, so wrap-content params are set to
        // match the popup's own size.
        binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        binding.setVariable(BR.data, hintPopUpWindowData);
        setContentView(binding.getRoot());
    }

    /**
     * Throws IllegalArgumentException when the hosting activity cannot supply an action executor,
     * so a wrong host fails at construction rather than on a click.
     */
    private PCLActionExecutor extractActionExecutorInterface(Activity activity) {
        if (!(activity instanceof PCLActionExecutorProvider)) {
            throw new IllegalArgumentException("Parent activity has to implement PCLActionExecutorInterface");
        }
        return ((PCLActionExecutorProvider) activity).getPCLActionExecutor();
    }

    @Override
    public void close() {
        dismiss();
    }

    public void postShowAsDropDown(View anchor) {
        // The runnable is kept across calls and replaced only for a different anchor object, so
        // setAlpha can later show it again at the latest anchor.
        if (showDropdownRunnable == null || !showDropdownRunnable.isAnchor(anchor)) {
            showDropdownRunnable = new ShowDropdownRunnable(anchor);
        }
        getContentView().post(showDropdownRunnable);
    }

    public void setAlpha(float alpha) {
        getContentView().setAlpha(alpha);
        // Exact zero hides the popup; any other value shows it again only if a show was posted
        // before and it is not already showing, and that path skips marking the message as shown.
        if (alpha == 0f) {
            dismiss();
        } else if (!isShowing() && showDropdownRunnable != null) {
            showDropdownRunnable.showPopUp();
        }
    }

    private class ShowDropdownRunnable implements Runnable {
        private final View anchor;

        ShowDropdownRunnable(View anchor) {
            this.anchor = anchor;
        }

        /**
         * Compares by reference, so only the same view object counts as the same anchor.
         */
        boolean isAnchor(View anchor) {
            return this.anchor == anchor;
        }

        @Override
        public void run() {
            showPopUp();
            // The message is marked shown only on this posted run, after showAsDropDown.
            actionDelegate.setShown(pclMessage);
        }

        private void showPopUp() {
            DisplayMetrics displayMetrics = getDisplayMetrics();
            binding.popupPeak.setTranslationX(-getPeakTranslationX(displayMetrics.widthPixels));
            // COMPLEX_UNIT_PX returns the value unchanged, so the vertical offset is 32 raw pixels
            // at any density.
            int yTranslation = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 32, displayMetrics);
            showAsDropDown(anchor, 0, yTranslation);
        }

        /**
         * Returns how far the peak must move left. Example: display width 1080 and an anchor at x
         * 900 with width 100 give 1080 - 900 - 100 = 80; a 40 px peak adds (100 - 40) / 2 = 30 for
         * 110, and a 16 px margin leaves 94, which the caller negates to -94.
         */
        private int getPeakTranslationX(int displayWidth) {
            int[] anchorPosition = new int[2];
            anchor.getLocationOnScreen(anchorPosition);

            int translate = displayWidth - anchorPosition[0] - anchor.getWidth();
            int peakWidth = binding.popupPeak.getDrawable().getIntrinsicWidth();
            translate += (anchor.getWidth() - peakWidth) / 2;

            translate -= (int) anchor.getResources().getDimension(R.dimen.popup_hint_margin);
            return translate;
        }

        private DisplayMetrics getDisplayMetrics() {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            // From API 17 the real metrics cover the whole display including system bars; older
            // versions fall back to the size available to the app.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                display.getRealMetrics(displayMetrics);
            } else {
                display.getMetrics(displayMetrics);
            }
            return displayMetrics;
        }
    }
}
