package com.meltarix.portal.mailview.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import com.meltarix.portal.android.mail.commons.ui.FocusRejecterNestedScrollView;
import com.meltarix.portal.mailview.MailViewModule;

import java.util.Timer;

/**
 * The Class {@link MessageWebView} is used to check whether the webview
 * has been touched.
 * <p/>
 * See the {@link MessageScrollView}, which uses this flag to decide
 * whether it should intercept the touch event or not.
 */
public class MessageWebView extends WebView implements MessageScrollView.Touchable,
        FocusRejecterNestedScrollView.FocusRejecter {

    /**
     * Main-thread handler, so a size change read on a timer thread is applied on the UI thread.
     */
    public final Handler handler;
    public int mRealWidth;
    public int mRealHeight;
    public boolean mTouched;
    public Timer timer;
    /**
     * The mail whose day/night setting this view last applied, -1 before the first.
     */
    public long darkModeMailId = -1;

    public MessageWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Lets the web view darken the mail while the app shows its dark theme, once for each mail: a later update of the
     * same mail keeps the light mode that the reader may have forced on it.
     */
    public void applyCustomDarkMode(long mailId) {
        if (mailId == darkModeMailId) {
            return;
        }
        darkModeMailId = mailId;
        MailViewModule.moduleAdapter.getWebViewDayNightHandlerWrapper().getWebviewDayNightHandler()
                .applyDayAndNightSettingFromConfiguration(getResources(), getSettings());
    }

    @Override
    public void clearTouched() {
        mTouched = false;
    }

    @Override
    public boolean wasTouched() {
        return mTouched;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Set by every event that reaches the web view. MessageScrollView clears it before each
        // dispatch and reads it afterwards.
        mTouched = true;
        return super.onTouchEvent(event);
    }

    /**
     * Forwards the last recorded size to the web view, with the given values as the old size.
     */
    public void notifySizeChanged(int oldw, int oldh) {
        // SizeChangeRunnable passes the view's width and height at posting time as the old size.
        super.onSizeChanged(mRealWidth, mRealHeight, oldw, oldh);
    }

    // Only records the new size; it is forwarded later through notifySizeChanged
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Until notifySizeChanged runs, the web view never sees the new size.
        mRealWidth = w;
        mRealHeight = h;
    }


}
