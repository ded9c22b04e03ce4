/*
 * Exposes a hint message's headline and first-action text to the popup layout and turns its two
 * button clicks into delegate calls. An optional close callback, set after construction, runs
 * before each delegate call so the popup closes first; without one the delegate call still
 * happens.
 */
package com.meltarix.android.hintpopup;

import android.view.View;

import com.meltarix.android.pcl.model.PCLMessage;
import com.meltarix.android.pcl.ui.PCLActionCallback;
import com.meltarix.android.pcl.ui.PCLActionDelegate;
import com.meltarix.android.pcl.ui.PCLCloseSource;

public class HintPopUpWindowViewModel {
    private final PCLActionDelegate pclActionDelegate;
    private final PCLMessage pclMessage;

    private PCLActionCallback pclActionCallback;

    public HintPopUpWindowViewModel(PCLActionDelegate pclActionDelegate, PCLMessage pclMessage) {
        this.pclActionDelegate = pclActionDelegate;
        this.pclMessage = pclMessage;
    }

    public void setPclAction(PCLActionCallback pclAction) {
        this.pclActionCallback = pclAction;
    }

    public String getHeadlineText() {
        return pclMessage.getHeadline();
    }

    public String getActionText() {
        return pclMessage.getFirstActionText();
    }

    public void onActionButtonClicked(View view) {
        if (pclActionCallback != null) {
            pclActionCallback.close();
        }
        pclActionDelegate.executeFirstAction(pclMessage);
    }

    public void onCloseButtonClicked(View view) {
        if (pclActionCallback != null) {
            pclActionCallback.close();
        }
        // BUTTON records that the close came through the popup's close button.
        pclActionDelegate.executeClose(pclMessage, PCLCloseSource.BUTTON);
    }
}
