/*
 * Holds a suspended loadAttachments call's label and last result, and resumes it by calling
 * loadAttachments with itself.
 */
package com.meltarix.portal.mailview.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

final class LoadAttachmentsContinuation extends ContinuationImpl {
    private final MailViewFragmentViewModel viewModel;
    int label;

    Object result;

    LoadAttachmentsContinuation(MailViewFragmentViewModel viewModel, Continuation<Object> completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is set, so label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return viewModel.loadAttachments(this);
    }
}
