package com.meltarix.portal.mailview.ui;

/**
 * Forwards the recorded size of a {@link MessageWebView} on the thread it is posted to.
 */
class SizeChangeRunnable implements Runnable {
    private final MessageWebView webView;
    private final int width;
    private final int height;

    /**
     * Width and height are captured when the runnable is built, not when it runs.
     */
    public SizeChangeRunnable(MessageWebView webView, int width, int height) {
        this.webView = webView;
        this.width = width;
        this.height = height;
    }

    @Override
    public void run() {
        webView.notifySizeChanged(width, height);
    }
}
