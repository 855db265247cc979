/*
 * Implemented by the host of an ad page, with one method for each kind of page event.
 */
package unnamed;

/**
 * Told what happens on an ad's web page: a click through its page bridge, the page load's
 * result, and the page asking to close.
 */
public interface WebCallback {

    void onClick(int result, boolean h5OpenAppSuc, AdConstants.ClickType clickType);

    void onPageFinished(String url);

    void onPageError();

    void onPageClosed();
}
