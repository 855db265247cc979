/*
 * Enables JavaScript and registers the Bridge before any page loads, so the page can call
 * adBridge.onClick. A WebViewClient turns load events into WebCallback calls, using pageError so
 * that a failed load is reported once as an error and never also as finished. The callback is used
 * without a null check, so setWebCallback has to come before bindData.
 */
package com.vivo.mobilead.unified.base.view.endpage;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import unnamed.AdConstants;
import unnamed.AdParams;
import unnamed.AdRequest;
import unnamed.WebCallback;

/**
 * The ad's web end page: loads the ad's end-page URL and tells its WebCallback about the load and
 * about the clicks the page sends through its "adBridge" script interface.
 */
public class WebEndPageView extends WebView {

    private WebCallback webCallback;
    private boolean pageError;

    public WebEndPageView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Bridge(), "adBridge");
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Cleared at each new load, so an error from an earlier page does not hide this
                // page's finish.
                pageError = false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // A failed load also finishes; it has already been told as an error.
                if (!pageError) {
                    webCallback.onPageFinished(url);
                }
            }

            @Override
            @SuppressWarnings("deprecation")
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Called for the main frame only.
                pageError = true;
                webCallback.onPageError();
            }
        });
    }

    public void setWebCallback(WebCallback webCallback) {
        this.webCallback = webCallback;
    }

    /** Loads the ad's end page; the page itself carries what it needs of the request and ad size. */
    public void bindData(AdRequest ad, String requestId, AdParams adParams, int adHeight, int adWidth) {
        loadUrl(ad.getEndPageUrl());
    }

    /** Shows the page again and resumes its timers. */
    public void resume() {
        onResume();
        // resumeTimers is process-wide, so it resumes the timers of every WebView, not only this
        // one.
        resumeTimers();
    }

    public void refresh() {
        reload();
    }

    /** Mutes or unmutes the page's video and audio elements. */
    public void setMute(boolean mute) {
        // The boolean becomes the literal true or false in the script; evaluateJavascript has to
        // be called on the main thread.
        evaluateJavascript("document.querySelectorAll('video,audio').forEach(function(m){m.muted=" + mute + ";});",
                null);
    }

    @Override
    public void destroy() {
        // Detached from its parent first, since a WebView should be out of the view hierarchy
        // before it is destroyed.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        super.destroy();
    }

    /** What the page's script calls; calls arrive off the main thread and are posted to it. */
    private final class Bridge {

        @JavascriptInterface
        public void onClick(final int result, final boolean openAppSuc) {
            // Posting moves the callback onto the main thread, where views may be touched.
            post(new Runnable() {
                @Override
                public void run() {
                    webCallback.onClick(result, openAppSuc, AdConstants.ClickType.CLICK);
                }
            });
        }
    }
}
